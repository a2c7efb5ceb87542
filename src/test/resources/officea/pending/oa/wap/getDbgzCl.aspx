[{'zw':[{'dm':'module50','mc':'%E8%AF%B7%E5%81%87%E7%90%86%E7%94%B1','type':'textbox','flag':'1','value':'病假'}],'fj':[],'state':'0','yj':'','zwUrl':'','param':[{'hidLCDM':'010071','hidHJDM':'439'}]}]
