{sum:{allyjje:'5000',allsjje:'4000',allqjje:'1000'},resultSet:{list:[{sfxmmc:'学费',yjje:'4500'}]}}
