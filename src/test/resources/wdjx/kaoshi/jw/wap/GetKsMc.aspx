{ksmc:[{xm:'钱二',user_xh:'2014002',xh:'002',xb:'女',zwh:'002',ischecked:'0'},{xm:'何海',user_xh:'2014003',xh:'003',xb:'男',zwh:'003',ischecked:'0'}]}
