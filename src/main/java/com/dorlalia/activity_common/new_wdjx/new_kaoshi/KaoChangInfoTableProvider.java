/*
 * Turns one exam batch JSON object into a single-row table: four JSON keys paired by position with
 * four column titles, returned as a TripleListResult whose fourth part is null.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个监考批次的表格数据（批次、监考时间、考场、录入时间区段）
 */
final class KaoChangInfoTableProvider implements DataLoader {
	final KaoChangInfoSearchActivityNew activity;
	private JSONObject jsonData;

	KaoChangInfoTableProvider(KaoChangInfoSearchActivityNew activity, JSONObject json) {
		this.activity = activity;
		this.jsonData = json;
	}

	@Override
	public TripleListResult load() {
		// Keys and titles must stay in the same order, since index i of each describes the same
		// column.
		List fieldKeys = new ArrayList();
		fieldKeys.add("pcmc");
		fieldKeys.add("jksj");
		fieldKeys.add("kc");
		fieldKeys.add("lrkcjksj");

		List fieldTitles = new ArrayList();
		fieldTitles.add("批次");
		fieldTitles.add("监考时间");
		fieldTitles.add("考场");
		fieldTitles.add("录入考场记录时间区段");

		try {
			Map info = new HashMap();
			for (int i = 0; i < fieldKeys.size(); i++) {
				// getString throws if any key is missing, so one absent field drops the whole row
				// and load returns null.
				info.put(fieldKeys.get(i), jsonData.getString((String) fieldKeys.get(i)));
			}
			List rows = new ArrayList();
			rows.add(info);
			return new TripleListResult(fieldKeys, fieldTitles, rows, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
