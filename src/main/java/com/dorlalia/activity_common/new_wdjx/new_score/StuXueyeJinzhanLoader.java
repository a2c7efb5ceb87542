/*
 * Builds a credit-progress table from the supplied JSON and stores its parts on the activity as it
 * goes: secondList holds the column keys, thirdList the matching header labels, and firstList one
 * row map per "detail" entry. The column set depends on the trimmed "xdlx" value. load returns a
 * TripleListResult over those three lists, or null when reading "detail" fails.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StuXueyeJinzhanLoader implements DataLoader {
	
	final StuXueyeJinzhanActivity activity;
	private JSONObject data;
	
	public StuXueyeJinzhanLoader(StuXueyeJinzhanActivity sxj, JSONObject data) {
		activity = sxj;
		this.data = data;
	}

	@Override
	public TripleListResult load() {
		activity.firstList = new ArrayList<Map<String, String>>();
		activity.secondList = new ArrayList<String>();
		activity.thirdList = new ArrayList<String>();
		TripleListResult results = null;
		try {
			// Only "主修" and "辅修" select columns. Any other value, or a missing "xdlx" (whose
			// JSONException is caught below), leaves both key lists empty while processing
			// continues.
			if (data.getString("xdlx").trim().equals("主修")) {
				activity.secondList.add("lb");
				activity.secondList.add("xf");
				activity.secondList.add("qdxf");
				activity.secondList.add("hxxdxf");
				// 相应的第三行单元格list
				activity.thirdList.add("主修");
				activity.thirdList.add("毕业学分要求");
				activity.thirdList.add("已修学分");
				activity.thirdList.add("还需修读学分");
			} else {
				if (data.getString("xdlx").trim().equals("辅修")) {
					activity.secondList.add("lb");
					activity.secondList.add("xf");
					activity.secondList.add("qdxf");
					activity.secondList.add("xbxxf");
					// 相应的第三行单元格list
					activity.thirdList.add("辅修");
					activity.thirdList.add("毕业学分要求");
					activity.thirdList.add("已修学分");
					activity.thirdList.add("需补修学分");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			// A missing "detail" array, or a row lacking any chosen column key, throws into the
			// catch blocks below, so null is returned.
			JSONArray array = data.getJSONArray("detail");
			
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					// With no column keys, each detail entry becomes an empty map, so the row
					// count still matches the length of "detail".
					for (int j = 0; j < activity.secondList.size(); j++) {
						map.put(activity.secondList.get(j),
								object.getString(activity.secondList.get(j)));
					}
					activity.firstList.add(map);
				}
			}
			results = new TripleListResult(activity.secondList, activity.thirdList, activity.firstList, null);
		} catch (Exception e) {

		} catch (Throwable e) {

		}
		return results;
	}

}
