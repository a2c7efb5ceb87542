[{'title':'关于职称评审的通知','sj':'2026-12-01 09:30','fbbm':'人事处','nr':'评审于12月进行，请于11月30日前提交材料。','fj':'http://rs.example.edu/rlweb/fj/pszl.doc'}]
