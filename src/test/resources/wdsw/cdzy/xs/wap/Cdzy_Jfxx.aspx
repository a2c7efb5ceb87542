{resultSet:[{xn:'2014',sfxm:'学费',yjje:'4500',sjje:'4500'}]}
