/*
 * Turns one JSON object into a single-row table for GetKaoChangInfoSearchActivity. It reads four
 * keys and returns them with index-matched titles and the row as a TripleListResult.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class SearchResultLoader implements DataLoader{
	
	final GetKaoChangInfoSearchActivity activity;
	private JSONObject jsonData;
	
	public SearchResultLoader(GetKaoChangInfoSearchActivity activity,JSONObject json){
		this.activity=activity;
		this.jsonData = json;
	}
	
	@Override
	public TripleListResult load(){
		List results = new ArrayList();
		ArrayList<String> fieldKeys = new ArrayList();
		fieldKeys.add("pcmc");
		fieldKeys.add("jksj");
		fieldKeys.add("kc");
		fieldKeys.add("lrkcjksj");
		
		ArrayList<String> fieldTitles = new ArrayList();
		fieldTitles.add("批次");
		fieldTitles.add("监考时间");
		fieldTitles.add("考场");
		fieldTitles.add("录入考场记录时间区段");
		
		TripleListResult result = null;
		try {

			JSONObject entry = jsonData;
			Map<String, String> info = new HashMap();
			// A missing key throws inside the loop, and the finally then returns null, because
			// result is only set after every key was read.
			for (int j = 0; j < fieldKeys.size(); j++) {
				info.put(fieldKeys.get(j),
						entry.getString(fieldKeys.get(j)));
			}
			results.add(info);
			result = new TripleListResult(fieldKeys,fieldTitles,results,null);
			
		} catch (Exception e) {
		} finally {
			return result;
		}
	}
	
}
