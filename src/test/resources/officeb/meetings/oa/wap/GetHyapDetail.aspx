[{'hymc':'期末工作会','hyqssj':'2026-12-02 14:00','hyjssj':'2026-12-02 16:00','zzbm':'教务处','jhrs':'30','apr':'李四','hhsxnr':'提交总结','fj':[{'mc':'议程.doc','dz':'http://oa.school/files/agenda.doc'}]}]
