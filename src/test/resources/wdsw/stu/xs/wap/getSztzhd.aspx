[{tzxmmc:'志愿服务',jtsx:'敬老院',hdmc:'重阳敬老',bmmc:'团委',start_time:'2014-10-02',end_time:'2014-10-03',hddd:'市敬老院'}]
