/*
 * Builds single-row table data from one club-information JSON object. Seven keys are read with
 * getString into one map, ordered to match seven column titles, and returned in a TripleListResult
 * together with the source object. The activity reference is stored, but load() changes no
 * activity state.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class StxxDetailLoader implements com.dorlalia.activity_common.listener.DataLoader {
	final GetFdyStxxActivity activity;
	
	JSONArray array = null;
	JSONObject data = null;
	
	public StxxDetailLoader(GetFdyStxxActivity activity, JSONObject data) {
		this.activity=activity;
		this.data=data;		
	}

	@Override
	public final TripleListResult load() {
		
		List items = new ArrayList();
		
		List rows = new ArrayList();
		rows.add("stmc");
		rows.add("bmmc");
		rows.add("fqr");
		rows.add("clsj");
		rows.add("stxz");
		rows.add("stjb");
		rows.add("stgm");
		
		List columns = new ArrayList();
		columns.add("社团名称");
		columns.add("主管部门");
        columns.add("发起人");
		columns.add("成立时间");
		columns.add("社团性质");
		columns.add("社团级别");
		columns.add("社团规模");
		
		try {
			JSONObject resp = this.data;
			 
			Map row = new HashMap();
			for(int j=0;j<rows.size();j++){
				row.put((String)rows.get(j), resp.getString((String)rows.get(j)));
			}
			items.add(row);
			return new TripleListResult(rows, columns, items, this.data);
		} catch (Exception e) {
			// An absent key or a null data object is logged here, and load() returns null.
			e.printStackTrace();
		}
		return null;
	}
	
}
