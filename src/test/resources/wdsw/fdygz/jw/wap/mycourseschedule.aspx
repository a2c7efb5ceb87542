{xn:'2014',xq:'0',zc:'3',maxjc:'12',qssj:'2014/9/15',jssj:'2014/9/21',week1:[{kcmc:'数据结构',xf:'3.0',rkjs:'王老师',jcxx:'1-2',xq:'本部',skdd:'A101',jcdm:'01,02',skzs:'1-17周'}]}
