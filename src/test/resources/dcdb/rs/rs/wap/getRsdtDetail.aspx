[{'title':'关于职称评审的通知','content':'评审于12月进行','fj':'pszl.doc'}]
