{xyjz:[{zxnjzy:'2014/教育学',xdlx:'主修',detail:[{lb:'公共必修课',xf:'37.0',qdxf:'12.0',hxxdxf:'25.0'}]}]}
