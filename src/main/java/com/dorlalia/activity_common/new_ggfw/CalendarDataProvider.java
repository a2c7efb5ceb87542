/*
 * Builds a one-row table from a term calendar JSON object: four date fields are read by key,
 * paired by position with display titles, and wrapped together with the source object in a
 * TripleListResult.
 */
package com.dorlalia.activity_common.new_ggfw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class CalendarDataProvider implements DataLoader {
	final GetCalendarActivity activity;
	JSONArray jsonArray = null;
	JSONObject jsonObject = null;

	public CalendarDataProvider(GetCalendarActivity getCalendarActivity, JSONObject jsonObject) {
		this.activity = getCalendarActivity;
		this.jsonObject = jsonObject;
	}

	@Override
	public final TripleListResult load() {
		List listItems = new ArrayList();
		List fields = new ArrayList();
		fields.add("skksrq");
		fields.add("skjsrq");
		fields.add("jqksrq");
		fields.add("jqjsrq");
		// The titles must stay in the same order as the fields, since the two lists are matched by
		// index.
		List titles = new ArrayList();
		titles.add("上课开始日期");
		titles.add("上课结束日期");
		titles.add("假期开始日期");
		titles.add("假期结束日期");
		TripleListResult result = null;
		try {
			JSONObject jObject = jsonObject;
			HashMap map = new HashMap();
			for (int index = 0; index < fields.size(); index++) {
				String key = (String) fields.get(index);
				// getString throws if a key is missing, which jumps to the catch block and makes
				// load return null.
				String value = jObject.getString(key);
				map.put(key, value);
			}
			listItems.add(map);

			result = new TripleListResult(fields, titles, listItems, jObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
