{xn:'2014',xq_m:'0',list:[{zxjdm:'Z01',zxjmc:'励志奖学金',dj:'一等',je:'5000',cz:'申请',yy:''}]}
