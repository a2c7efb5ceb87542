/*
 * Turns the JSON array text in GetWjtfjlActivity.dataJson into table data. Each call to load()
 * resets keyList, labelList and recordList, sets count to the array length, and builds one map per
 * element holding the six keyed strings. All three lists are returned in a TripleListResult.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class WjtfjlDataProvider implements DataLoader {
 	final GetWjtfjlActivity activity;

 	public WjtfjlDataProvider(GetWjtfjlActivity activity) {
 		this.activity = activity;
 	}
 	
    @Override
    public final TripleListResult load() {
    	activity.recordList = new ArrayList<Map<String, String>>(); 
		activity.keyList = new ArrayList<String>();
		
		// keyList and labelList are parallel, so the label at index i names the value read under
		// key i.
		activity.keyList.add("yhxh");
		activity.keyList.add("xm");
		activity.keyList.add("time");    
		activity.keyList.add("content"); 
		activity.keyList.add("content2");  
		activity.keyList.add("content3");
		
		activity.labelList = new ArrayList<String>();
		activity.labelList.add("学号");
		activity.labelList.add("姓名");
		activity.labelList.add("事件时间");
		activity.labelList.add("事件经过");
		activity.labelList.add("处理经过");
		activity.labelList.add("处理结果");
		try {
			JSONArray array = new JSONArray(activity.dataJson);
			activity.count = array.length();
			// count is set before the loop, so it can exceed the number of records added if
			// reading stops partway.
			for(int j = 0; j < activity.count; j ++){
				Map<String,String> unUsedAr = new HashMap<String,String>();
				for(int i = 0; i < activity.keyList.size(); i ++){
					// Invalid JSON or a missing key ends in the catch, and load() returns null.
					// Records read before the failure stay in recordList.
					unUsedAr.put(activity.keyList.get(i), array.getJSONObject(j).getString(activity.keyList.get(i)));
				}
				activity.recordList.add(unUsedAr);
			}
			return new TripleListResult(activity.keyList,
					activity.labelList, activity.recordList, null);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return null;
	}

}
