[{gwdm:'G01',gwmc:'软件工程师'}]
