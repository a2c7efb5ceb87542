/*
 * Converts one poverty-grading JSON object into single-row table data for
 * GetFdyPkdaDetailActivity. load() stores the JSON keys in itemsTwo, the titles in matching order
 * in itemsThree and the one row map in itemsOne, all on the activity. It then returns those three
 * lists.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class PkdaDetailLoader implements com.dorlalia.activity_common.listener.DataLoader {
	final GetFdyPkdaDetailActivity activity;
	private JSONObject data = null;
	
	public PkdaDetailLoader(GetFdyPkdaDetailActivity activity, JSONObject data) {
		this.activity=activity;
		this.data=data;
	}

	@Override
	public final TripleListResult load() {
		activity.itemsOne=new ArrayList();
		activity.itemsTwo=new ArrayList();
		activity.itemsTwo.add("yhxh");
		activity.itemsTwo.add("xm");
		activity.itemsTwo.add("pkdj");
		activity.itemsTwo.add("pkyy");
		activity.itemsTwo.add("sqrq");
		activity.itemsThree=new ArrayList();
		activity.itemsThree.add("学生用户学号");
		activity.itemsThree.add("姓名");
		activity.itemsThree.add("贫困等级");
		activity.itemsThree.add("贫困原因");
		activity.itemsThree.add("申请日期");

		JSONObject be = null;
		try {
			be = this.data;
		 	Map map = new HashMap();
		 	// A key absent from the object, or a null data object, raises an exception that the
		 	// catch blocks swallow, so the caller gets null.
		 	for(int i=0;i<activity.itemsTwo.size();i++){
		 		map.put(activity.itemsTwo.get(i), be.getString((String) activity.itemsTwo.get(i)));
		 	}
    		activity.itemsOne.add(map);
    		return new TripleListResult(activity.itemsTwo, activity.itemsThree, activity.itemsOne,null);
		} catch (Exception e) {

		} catch (Throwable e) {

		}

		return null;
	}
	
}
