{maxjc:'12',zc:[{dm:'01',mc:'第1周',flag:'0'},{dm:'02',mc:'第2周',flag:'1'}]}
