/*
 * Turns a fee-record JSON response into table data for Cdzy_Jfxx_Activity, and inserts a subtotal
 * row after each run of records that share the same "xn" value. load() fills the activity's
 * bookList (JSON keys), itemList (column titles in the same order) and courseList (row maps), so
 * it writes shared activity state as well as returning it. Runs are found only by comparing
 * neighbouring records, so records with the same "xn" must arrive next to each other.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CdzyJfxxLoader implements DataLoader{
	final Cdzy_Jfxx_Activity activity;
	private JSONObject data = null;
	
	public CdzyJfxxLoader(Cdzy_Jfxx_Activity activity, JSONObject data) {
		this.activity=activity;
		this.data = data;
	}

	@Override
	public final TripleListResult load() {
		activity.courseList=new ArrayList();
		activity.bookList=new ArrayList();
		
		activity.bookList.add("xn");
		activity.bookList.add("sfxm");
		activity.bookList.add("yjje");
    	activity.bookList.add("sjje");
		activity.itemList=new ArrayList();
		activity.itemList.add("学年");
		activity.itemList.add("收费项目");
		activity.itemList.add("应缴金额");
		activity.itemList.add("实缴金额");

		JSONArray bookjson=null;
		try {
			// A missing "resultSet", a missing key or an amount that Float.parseFloat cannot read
			// all land in the catch blocks, and load() then returns null.
			bookjson = data.getJSONArray("resultSet");
			int i;
			activity.count=bookjson.length();
			float dueTotal=0,paidTotal=0;//小计
			String fisryear="";
			String nowyear="";
		 	for (i=0; i<activity.count; i++){
		 		
		 		//小计begin
		 		if(i==0){
		 			fisryear=bookjson.getJSONObject(0).getString((String) activity.bookList.get(0));
		 		}else{
		 			fisryear=nowyear;
		 		}

		 		nowyear=bookjson.getJSONObject(i).getString((String) activity.bookList.get(0));
		 		String tag=Cdzy_Jfxx_Activity.tag;
		 		String message="xxxxxx="+nowyear+"----"+fisryear;
		 		// A year change closes the previous run. For example, years 2019, 2019, 2020 with
		 		// due amounts 100, 200, 50 give rows r0, r1, subtotal "300.0", r2, and then a
		 		// final subtotal "50.0".
		 		if(!nowyear.equals(fisryear)){
		 			Map map = new HashMap();
		 			
		 			
		 			map.put("xn", "");
		 			map.put("sfxm", "小计");
		 			map.put("yjje", dueTotal+"");
		 			map.put("sjje", paidTotal+"");
	    			activity.courseList.add(map);	
	    			dueTotal=0;
	    			paidTotal=0;
		 		}
		 		dueTotal=dueTotal+Float.parseFloat(bookjson.getJSONObject(i).getString((String) activity.bookList.get(2)));
		 		paidTotal=paidTotal+Float.parseFloat(bookjson.getJSONObject(i).getString((String) activity.bookList.get(3)));
		 		//小计end
		 		Map map = new HashMap();
				
		 		for(int j=0;j<activity.bookList.size();j++){
					map.put(activity.bookList.get(j), bookjson.getJSONObject(i).getString((String) activity.bookList.get(j)));
			 		
			 	}
    			activity.courseList.add(map);
    			// The last record also closes its run, so every group, even a lone one, ends with
    			// a subtotal row. An empty resultSet skips the loop and returns empty rows.
    			if(i==activity.count-1){
    				Map map_mid = new HashMap();
    				map_mid.put("xn", "");
    				map_mid.put("sfxm", "小计");
    				map_mid.put("yjje", dueTotal+"");
    				map_mid.put("sjje", paidTotal+"");
    				activity.courseList.add(map_mid);
    				dueTotal=0;
    			}
		 	}
		 	return new TripleListResult(activity.bookList, activity.itemList, activity.courseList,null);
	 	} catch (Exception e) {
	 		String tag=Cdzy_Jfxx_Activity.tag;
	 		String message=e.toString();
	 	} catch (Throwable e) {
	 	}
		return null;
	}
	
}
