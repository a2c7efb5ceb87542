/*
 * Turns the course array under "kc" in the supplied JSON into a table result made of four column
 * codes, their display titles, one row map per course, and the JSON itself. load reads only the
 * data passed to the constructor and returns null if any step throws.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class StuChongxiuKechenLoader implements DataLoader {
	
	final StuChongxiuKechenActivity activity;
	JSONArray courseArray;
	JSONObject courseObject;
	private JSONObject data;
	
	public StuChongxiuKechenLoader(StuChongxiuKechenActivity stu, JSONObject data)
	{
		this.activity = stu;
		courseArray = null;
		courseObject = null;
		this.data = data;
	}

	@Override
	public TripleListResult load() {
		List<Map<String, String>> mapArray = new ArrayList<Map<String, String>>();
		List<String> titleCodes = new ArrayList<String>();
		titleCodes.add("kchj");// 课程环节
		titleCodes.add("xf");// 学分
		titleCodes.add("lb");// 类别
		titleCodes.add("khfs");// 考核方式
		
		List<String> titles = new ArrayList<String>();
		titles.add("课程/环节");
		titles.add("学分");
		titles.add("类别");
		titles.add("考核方式");
		TripleListResult results = null;
		try {
			JSONObject json = this.data;
			JSONArray array = json.getJSONArray("kc");
			// An empty "kc" array still yields a result, with zero rows.
			if (array != null && (array.length() != 0)) {
				for (int j = 0; j < array.length(); j++) {
					Map<String, String> map = new HashMap<String, String>();
					for (int k = 0; k < titleCodes.size(); k++) {
						// getString throws when a course lacks any of the four keys. That aborts
						// the whole load, skips creating the result, and leaves null to be
						// returned.
						map.put(titleCodes.get(k), array.getJSONObject(j)
								.getString(titleCodes.get(k)));
					}
					mapArray.add(map);
				}
			}
			
			results = new TripleListResult(titleCodes, titles, mapArray, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return results;
	}

}
