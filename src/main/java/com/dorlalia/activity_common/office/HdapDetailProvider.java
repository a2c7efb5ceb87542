/*
 * Turns one detail JSON object into a single-row table with six columns (rq, sj, sx, rs, dd, bz)
 * and Chinese titles. The row is stored in GetHdapDetailActivity.rows, and the keys, titles and
 * rows are returned as a TripleListResult. If any key is missing, getString throws, the stack
 * trace is printed and null is returned.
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
 * 从详情封装详情表格
 */
final class HdapDetailProvider implements DataLoader{
	final GetHdapDetailActivity activity;
	private JSONObject detail;
    public HdapDetailProvider(GetHdapDetailActivity activity, JSONObject detail) {
		this.activity = activity;
		this.detail = detail;
	}
	@Override
	public TripleListResult load() {
    	ArrayList<HashMap<String, Object>> rowList = new ArrayList<HashMap<String, Object>>();
    	// rows is replaced before parsing, so after a failure the activity holds an empty list
    	// rather than an earlier row.
    	activity.rows = new ArrayList();
    	String[] allcolums = { "", "", "", "", "", ""};
    	String[] allcolums2 = { "", "", "", "", "", ""};
    	List<String> keys = new ArrayList<String>();
		// Keys and titles pair by index. A new column needs an entry in both lists at the same
		// position.
		keys.add("rq");
		keys.add("sj");
		keys.add("sx");
		keys.add("rs");
		keys.add("dd");
		keys.add("bz");
		List<String> titles = new ArrayList<String>();
		titles.add("日期");
		titles.add("时间");
		titles.add("事项");
		titles.add("人数");
		titles.add("地点");
		titles.add("备注");
		TripleListResult result = null;
		try {
			JSONObject json = detail;
			Map map = new HashMap<String, Object>();
			for (int i=0; i < keys.size(); i++) {
				if(keys.get(i).equals("skrs")){
					 map.put(keys.get(i), activity.map.get(keys.get(i)));
				}else{
					 // The first absent key throws here, and the partly filled map is never added
					 // to rows.
					 map.put(keys.get(i), json.getString(keys.get(i)));
				}
			}
			activity.rows.add(map);
			result = new TripleListResult(keys, titles, activity.rows, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when any of the six keys is absent from the detail.
		return result;
	}
}
