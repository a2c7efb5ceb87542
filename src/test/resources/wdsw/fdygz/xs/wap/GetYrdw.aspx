[{dwdm:'D01',dwmc:'华为公司'}]
