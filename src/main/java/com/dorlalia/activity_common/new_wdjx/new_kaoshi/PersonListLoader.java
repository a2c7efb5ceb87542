/*
 * Turns the "ksmc" array of a fetched JSON object into table rows for KaoshengMingceActivityNew.
 * load writes the five keys, their index-matched titles and one map per element onto the
 * activity's fieldKeys, fieldTitles and personList fields. It then returns them together as a
 * TripleListResult.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class PersonListLoader implements DataLoader {
	
	final KaoshengMingceActivityNew activity;
	private JSONObject jsonData;
	
	public PersonListLoader(KaoshengMingceActivityNew activity,JSONObject json){
		this.activity=activity;
		jsonData = json;
	}
	
	@Override
	public TripleListResult load(){
		
		activity.personList = new ArrayList();
		activity.fieldKeys = new ArrayList();
		activity.fieldKeys.add("user_xh");
		activity.fieldKeys.add("xm");
		activity.fieldKeys.add("xb");
		activity.fieldKeys.add("zwh");
		activity.fieldKeys.add("ischecked");

		activity.fieldTitles = new ArrayList();
		activity.fieldTitles.add("学号");
		activity.fieldTitles.add("姓名");
		activity.fieldTitles.add("性别");
		activity.fieldTitles.add("座位号");
		activity.fieldTitles.add("选中");
		
		TripleListResult result = null;
		try {
			JSONArray personInfo = jsonData.getJSONArray("ksmc");
			// An empty array still yields a result, with an empty row list.
			if(personInfo != null && personInfo.length() != 0) {
				for(int i = 0;i < personInfo.length(); i++) {
					JSONObject json = personInfo.getJSONObject(i);
					Map info = new HashMap();
					for(int j=0; j<activity.fieldKeys.size(); j++) {
						// Every element must carry all five keys, "ischecked" included; one
						// missing key ends the loop.
						info.put(activity.fieldKeys.get(j), 
								json.getString((String)activity.fieldKeys.get(j)));
					}
					activity.personList.add(info);
				}
			}
			result = new TripleListResult(activity.fieldKeys,activity.fieldTitles,activity.personList,null);
		} catch (Exception e){
			
		} finally{
			// Returning from finally turns any exception, including a missing "ksmc", into a null
			// result; rows added before the failure stay in personList.
			return result;
		}
	}
	
}
