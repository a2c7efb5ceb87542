[{ssdj:'文明宿舍',result:'95',basepoint:'90',addpoint:'8',subpoint:'3'}]
