{pjkc:[{'pjztmc':'同行','pjztdm':'22','detail':[{'jsxm':'[10003]王明','pj_flag':'0','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030011]精神病学','kcdm':'030203','pjlc':'2014101','kclb':'0'}]}]}
