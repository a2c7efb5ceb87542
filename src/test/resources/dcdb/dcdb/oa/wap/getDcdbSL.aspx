[{'jbcl':'2','fhdb':'1','ldyj':'0'}]
