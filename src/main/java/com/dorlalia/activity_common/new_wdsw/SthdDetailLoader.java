/*
 * Builds single-row table data for one club-activity JSON object. Six keys are read with getString
 * into one map, paired by index with six column titles, and returned in a TripleListResult with
 * the source object. load() changes no activity state.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SthdDetailLoader implements com.dorlalia.activity_common.listener.DataLoader {
	final GetFdySthdActivity activity;
	
	JSONArray array = null;
	JSONObject data = null;
	
	public SthdDetailLoader(GetFdySthdActivity activity, JSONObject data) {
		this.activity=activity;
		this.data=data;
	}

	@Override
	public final TripleListResult load() {
		List items = new ArrayList();
		
		List rows = new ArrayList();
		rows.add("hdzt");
		rows.add("stmc");
		rows.add("start_time");
		rows.add("end_time");
		rows.add("hddd");
		rows.add("bz");
		
		List columns = new ArrayList();
        columns.add("活动主题");
		columns.add("主办社团");
		columns.add("开始时间");
		columns.add("结束时间");
		columns.add("活动地点");
		columns.add("备注");
		
		try {
			JSONObject resp = this.data;
			Map row = new HashMap();
			for(int j=0;j<rows.size();j++){
				row.put((String)rows.get(j), resp.getString((String)rows.get(j)));
			}
			items.add(row);
			return new TripleListResult(rows, columns, items, this.data);
			
		} catch (Exception e) {
			// A missing key or null data is logged, and load() returns null rather than a partial
			// row.
			e.printStackTrace();
		}
		
		return null;
	}
	
}
