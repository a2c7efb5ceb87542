[{'zw':[{'dm':'module11','mc':'%E5%87%BA%E5%B7%AE%E5%9C%B0%E7%82%B9','type':'textbox','flag':'1','value':'北京'}],'fj':[],'state':'1','yj':'','zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446'}]}]
