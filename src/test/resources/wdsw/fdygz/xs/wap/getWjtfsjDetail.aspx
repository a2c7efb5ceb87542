[{yhxh:'2014001',xm:'张三',time:'2014-10-08 21:30',content:'晚归',content2:'谈话',content3:'警告'}]
