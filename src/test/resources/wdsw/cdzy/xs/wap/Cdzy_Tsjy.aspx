{resultSet:{jys:'2',dqwghs:'1',jyxxxx:[{sm:'算法导论',jysj:'2014-09-01',dqsj:'2014-10-01'}]}}
