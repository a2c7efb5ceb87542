{'resultSet':'1','hidCode':'H77'}
