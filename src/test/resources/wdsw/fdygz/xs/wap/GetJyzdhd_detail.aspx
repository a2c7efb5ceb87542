[{mc:'简历写作讲座',zjr:'赵老师',start_time:'2014-10-10',end_time:'2014-10-10',pxdd:'报告厅',pxnr:'简历',cjry:'毕业生',jbdwmc:'就业处',bz:'无'}]
