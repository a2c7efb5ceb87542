/*
 * Converts one award-record JSON object into single-row table data for GetFdyJlxxDetailActivity.
 * load() writes the key list (itemsB), the matching title list (itemsC, same index order) and the
 * one-row list (itemsA) onto the activity. It returns them in a TripleListResult with no extra
 * object.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class JlxxDetailLoader implements com.dorlalia.activity_common.listener.DataLoader {
	final GetFdyJlxxDetailActivity activity;
	private JSONObject data = null;
	
	public JlxxDetailLoader(GetFdyJlxxDetailActivity activity, JSONObject data) {
		this.activity=activity;
		this.data=data;
	}

	@Override
	public final TripleListResult load() {
		activity.itemsA=new ArrayList();
		activity.itemsB=new ArrayList();
		activity.itemsB.add("jllb");
		activity.itemsB.add("jlmc");
		activity.itemsB.add("jldj");
		activity.itemsB.add("jlrq");
		activity.itemsB.add("jlbm");
		activity.itemsC=new ArrayList();
        activity.itemsC.add("奖励类别");
        activity.itemsC.add("奖励名称");
        activity.itemsC.add("奖励等级");
        activity.itemsC.add("奖励日期");
        activity.itemsC.add("奖励部门");
		
		JSONObject be = null;
		try {
			be = this.data;
		 	Map map = new HashMap();
	    	// getString throws when a key is absent, and a null data object throws too. Both are
	    	// swallowed below, and load() returns null instead of a partial row.
	    	for(int i=0;i<activity.itemsB.size();i++){
		 		map.put(activity.itemsB.get(i), be.getString((String) activity.itemsB.get(i)));
		 	}
    		activity.itemsA.add(map);
			return new TripleListResult(activity.itemsB, activity.itemsC, activity.itemsA,null);
		 	
	    } catch (Exception e) {
	    	
	    } catch (Throwable e) {
	    	
	    }
	    return null;
	    
	}
	
}
