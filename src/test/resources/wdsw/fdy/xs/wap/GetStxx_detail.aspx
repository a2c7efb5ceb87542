[{stmc:'书法协会',bmmc:'团委',fqr:'王五',clsj:'2010-03-01',stxz:'文化',stjb:'校级',stgm:'80'}]
