[{zbmc:'卫生检查优秀',point:'+8'}]
