[{'gzzt':[{'sslc':'网络流量申请','cjr':'刘建国','gzbt':'流量申请','gzzt':'已经完成','cjrq':'2014-06-11 09:43:49'}]},
{'zw':[{'dm':'module40','mc':'%E7%94%B3%E8%AF%B7%E5%8E%9F%E5%9B%A0','type':'textarea','flag':'1','value':'科研下载','sftit':'0'}],'fj':[],'state':'2','yj':'','zwUrl':''},
{'lzls':[{'hjm':'申请流量','blr':'刘建国','yj':'无','qssj':'无','tjsj':'2014-6-11 9:42:47','clzt':'已完成'}]}]
