{'state':'1'}
