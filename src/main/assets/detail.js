// 详情页：数据由 kingo.getData() 提供（JSON数组，取第一条），各字段写入同 id 的元素；decode 时标题、内容为escape编码；返回该条
function showFirstRow(decode) {
	var rows = JSON.parse(kingo.getData());
	if (rows.length == 0) {
		return;
	}
	var ids = ["title", "fsr", "time", "sj", "fbbm", "content", "nr"];
	for (var i = 0; i < ids.length; i++) {
		var element = document.getElementById(ids[i]);
		if (element) {
			var value = rows[0][ids[i]] || "";
			if (decode && (ids[i] == "title" || ids[i] == "content")) {
				value = unescape(value);
			}
			if (ids[i] == "content" || ids[i] == "nr") {
				element.innerHTML = value;
			} else {
				element.textContent = value;
			}
		}
	}
	return rows[0];
}
