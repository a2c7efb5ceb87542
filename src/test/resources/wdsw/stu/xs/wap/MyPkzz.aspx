[{zzlbmc:'国家助学金',zznr:'3000元'}]
