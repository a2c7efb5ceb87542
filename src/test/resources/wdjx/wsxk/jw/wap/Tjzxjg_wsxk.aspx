{'txjg':'0'}
