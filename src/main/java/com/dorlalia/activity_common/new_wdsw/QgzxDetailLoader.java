/*
 * Builds single-row table data from one work-study position JSON object. The keys "gwmc" and
 * "gwzz" are read into one map, paired index by index with two column titles, and returned
 * together with the source object. The activity reference is kept, but load() changes no activity
 * state.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class QgzxDetailLoader implements com.dorlalia.activity_common.listener.DataLoader {
	final GetFdyQgzxDetailActivity activity;
	
	JSONArray array = null;
	JSONObject data = null;
	
	public QgzxDetailLoader(GetFdyQgzxDetailActivity activity, JSONObject data) {
		this.activity=activity;
		this.data=data;
	}

	@Override
	public final TripleListResult load() {
		List items = new ArrayList();
		List rows = new ArrayList();
		rows.add("gwmc");
		rows.add("gwzz");
		
		List columns = new ArrayList();
		columns.add("岗位名称");
		columns.add("岗位职责");
		
		try {
			JSONObject resp = this.data;
			Map row = new HashMap();
			for(int j=0;j<rows.size();j++){
				row.put(rows.get(j), resp.getString((String)rows.get(j)));
			}
			items.add(row);
			return new TripleListResult(rows, columns, items, this.data);
			
		} catch (Exception e) {
			// A missing key or null data is only logged, and load() returns null.
			e.printStackTrace();
		}
		
		return null;
	}
	
}
