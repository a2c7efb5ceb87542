[{sslmc:'一号楼',dymc:'一单元',lcmc:'三层',ssmc:'301',cwh:'2',flag:'入住',blsj:'2014-09-01'}]
