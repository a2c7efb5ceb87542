/*
 * Supplies the seven weekdays without any network call: getWeekdayJson builds a fixed JSON array
 * of dm and mc pairs, and getWeekdays parses that array into CodeItem objects.
 */
package com.dorlalia.service.calendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.model.CodeItem;

public final class WeekdayList {
	public static String getWeekdayJson() {
		StringBuffer buf = new StringBuffer("[");
		buf.append("{\"dm\": \"1\", \"mc\": \"星期一\"}");
		buf.append(",{\"dm\": \"2\", \"mc\": \"星期二\"}");
		buf.append(",{\"dm\": \"3\", \"mc\": \"星期三\"}");
		buf.append(",{\"dm\": \"4\", \"mc\": \"星期四\"}");
		buf.append(",{\"dm\": \"5\", \"mc\": \"星期五\"}");
		buf.append(",{\"dm\": \"6\", \"mc\": \"星期六\"}");
		buf.append(",{\"dm\": \"7\", \"mc\": \"星期日\"}");
		buf.append("]");
		return buf.toString();
	}

	public static List getWeekdays() {
		List<CodeItem> result = new ArrayList<CodeItem>();
		try {
			String json = getWeekdayJson();
			JSONArray perList = new JSONArray(json);
			for (int i = 0; i < perList.length(); i++) {
				JSONObject per = perList.getJSONObject(i);
				// Both values are trimmed, so the list holds dm "1" to "7" in array order.
				String dm = (per.get("dm")).toString().trim();
				String mc = (per.get("mc")).toString().trim();
				CodeItem item = new CodeItem(dm, mc);
				result.add(item);
			}
		} catch (Exception e) {
			// A parse failure is only printed, and the list is returned with whatever items were
			// added before the failure.
			e.printStackTrace();
		}
		return result;
	}
}
