{state:'1'}
