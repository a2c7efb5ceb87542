{jxgzl:{hj:'50',detail:[{kc:'计算机技术',js:'40',sy:'30',sj:'10',zxs:'8',zc:'1-8周',skbjgc:'计算机14-1班',skrs:'40',cfjxcs:'1',gzl:'50'}]}}
