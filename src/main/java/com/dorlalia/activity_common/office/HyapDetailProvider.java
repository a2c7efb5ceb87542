/*
 * Builds a single-row, seven-column table from one detail JSON object. The row goes into
 * GetHyapDetailActivity.items, and the keys, Chinese titles and that list are returned as a
 * TripleListResult. Any missing key prints the exception and yields null.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

/**
 * 详情表格拼装
 */
final class HyapDetailProvider implements DataLoader{
	final GetHyapDetailActivity activity;
	private JSONObject detail;
    public HyapDetailProvider(GetHyapDetailActivity activity, JSONObject detail) {
		this.activity = activity;
		this.detail = detail;
	}
	@Override
	public TripleListResult load() {
    	ArrayList<HashMap<String, Object>> rowList = new ArrayList<HashMap<String, Object>>();
    	// items is replaced before parsing, so after a failure it is empty rather than holding an
    	// earlier row.
    	activity.items = new ArrayList();
    	// Keys and titles pair by index. Adding a column means adding to both lists at the same
    	// position.
    	List<String> keys = new ArrayList<String>();
		keys.add("hymc");
		keys.add("hyqssj");
		keys.add("hyjssj");
		keys.add("zzbm");
		keys.add("jhrs");
		keys.add("apr");
		keys.add("hhsxnr");
		List<String> titles = new ArrayList<String>();
		titles.add("会议名称");
		titles.add("会议起始时间");
		titles.add("会议结束时间");
		titles.add("主办单位");
		titles.add("计划人数");
		titles.add("安排人");
		titles.add("会后事项内容");
		TripleListResult result = null;
		try {
			JSONObject json = detail;
			Map map = new HashMap<String, Object>();
			for (int i=0; i < keys.size(); i++) {
				if(keys.get(i).equals("skrs")){
					 map.put(keys.get(i), activity.values.get(keys.get(i)));
				}else{
					 // getString throws on the first absent key, so the map is dropped and items
					 // stays empty.
					 map.put(keys.get(i), json.getString(keys.get(i)));
				}
			}
			activity.items.add(map);
			result = new TripleListResult(keys, titles, activity.items, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when any of the seven keys is absent.
		return result;
	}
}
