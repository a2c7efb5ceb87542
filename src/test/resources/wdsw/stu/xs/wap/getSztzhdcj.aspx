[{tzxmmc:'志愿服务',jtsx:'敬老院',hdmc:'重阳敬老',cj:'2学分',bz:'无'}]
