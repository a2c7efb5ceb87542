{resultSet:[{JYLX:'消费',JYSJ:'2014-10-08 12:01',JYJE:'8.50',JYDD:'一食堂'}]}
