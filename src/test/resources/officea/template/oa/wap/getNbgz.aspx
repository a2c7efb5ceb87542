[{'param':[{'hidLCDM':'010069','hidHJDM':'431','hidMBDM':'A12','Zdy':'','pRecordID':'','toItem':'<结束>','isZBXB':'','toType':'3','goPSN':'06019;','toPSN4':'$$$','hid_PSN':'06019'}],
'zw':[{'dm':'module50','mc':'%E8%AF%B7%E5%81%87%E7%90%86%E7%94%B1','type':'textbox','flag':'1','sftit':'0'}]}]
