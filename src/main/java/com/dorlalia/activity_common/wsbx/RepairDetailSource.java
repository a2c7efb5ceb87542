/*
 * Turns one JSON record into a one-row list result. Each of seven field keys is read from the
 * record, and the keys, their display labels, that row and the record are wrapped together in a
 * TripleListResult.
 */
package com.dorlalia.activity_common.wsbx;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class RepairDetailSource implements DataLoader {
	final GetDqsjlDetailActivity activity;
	JSONArray array = null;

	public RepairDetailSource(GetDqsjlDetailActivity activity, JSONObject json2) {
		this.activity = activity;
		json = null;
		json = json2;
	}

	JSONObject json = null;

	@Override
	public final TripleListResult load() {
		// 初始化列表
		List list = new ArrayList();
		// 初始化备选KEY
		ArrayList<String> keys = new ArrayList<String>();
		keys.add("sbmc");
		keys.add("sbbm");
		keys.add("sbrq");
		keys.add("wxdd");
		keys.add("lxr");
		keys.add("lxdh");
		keys.add("gzqk");
		// Labels pair with keys by index, so both lists must keep the same length and order.
		ArrayList<String> values = new ArrayList<String>();
		values.add("设备名称");
		values.add("申报部门");
		values.add("申报日期");
		values.add("维修地点");
		values.add("联系人");
		values.add("联系电话");
		values.add("故障情况");

		try {
			JSONObject o = this.json;
			// 初始化1条记录
			Map map = new HashMap();
			for (int i = 0; i < keys.size(); i++) {
				map.put(keys.get(i), o.getString(keys.get(i)));
			}
			// 把此记录加到list中
			list.add(map);
			TripleListResult tlr = new TripleListResult(keys, values,
					list, o);

			return tlr;
		} catch (Exception e) {
			// If a key is missing or the record is null, getString fails, so load returns null
			// instead of a partial row.
			e.printStackTrace();
		}
		return null;
	}
}
