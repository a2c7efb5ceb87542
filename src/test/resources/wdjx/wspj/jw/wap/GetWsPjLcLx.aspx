{wspjlclx:[{xnxq:'20141',xnxqstr:'2014-2015学年第二学期',pjlc:[{pjlcdm:'2014101',pjlcmc:'期末评价',pjlxdm:''}]}]}
