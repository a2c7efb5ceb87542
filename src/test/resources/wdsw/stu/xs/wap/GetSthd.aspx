[{hdzt:'迎新笔会',stmc:'书法协会',start_time:'2014-09-20',end_time:'2014-09-20',hddd:'学生活动中心',bz:'无'}]
