[{bjdm:'1401',bjmc:'软件1401',yddh:''}]
