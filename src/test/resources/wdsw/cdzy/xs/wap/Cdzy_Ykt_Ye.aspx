{resultSet:[{DQYE:'125.50',ZCZ:'800.00'}]}
