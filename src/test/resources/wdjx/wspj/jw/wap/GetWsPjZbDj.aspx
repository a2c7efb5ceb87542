{wspjzb:[{'yjzbdm':'00','yjzbmc':'教学态度','ejzb':[{'ejzbdm':'01','ejzbsm':'按时上下课，不无故缺课','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'},{'dm':'2','ejzbdm':'','grade':'80','mc':'良好'}]}]}]}
