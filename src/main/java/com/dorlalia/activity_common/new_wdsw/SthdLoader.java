/*
 * Builds a one-row TripleListResult from one JSON object for GetSthdActivity. It reads six
 * activity fields (theme, hosting club, start and end time, place and remark, per the labels) into
 * a row and pairs them with Chinese column labels. The source object is also passed as the
 * result's fourth argument.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SthdLoader implements DataLoader {
	final GetSthdActivity activity;
	JSONArray arrayData;
	JSONObject objectData;

	public SthdLoader(GetSthdActivity p1GetSthdActivity, JSONObject p2JSONObject) {
		this.activity = p1GetSthdActivity;
		this.arrayData = null;
		this.objectData = null;
		// objectData holds the source object that load reads; arrayData is never set here.
		this.objectData = p2JSONObject;
	}

	@Override
	public final TripleListResult load() {
		// 默认结果值
		TripleListResult result = null;
		// 初始化数据项
		List<Map<String, String>> dataMap = new ArrayList<Map<String, String>>();
		List<String> dataKeys = new ArrayList<String>();
		dataKeys.add("hdzt");
		dataKeys.add("stmc");
		dataKeys.add("start_time");
		dataKeys.add("end_time");
		dataKeys.add("hddd");
		dataKeys.add("bz");
		// 初始化标签项
		List<String> dataLabels = new ArrayList<String>();
		dataLabels.add("活动主题");
		dataLabels.add("主办社团");
		dataLabels.add("开始时间");
		dataLabels.add("结束时间");
		dataLabels.add("活动地点");
		dataLabels.add("备注");
		// 处理数据内容
		try {
			JSONObject json = objectData;
			Map<String, String> row = new HashMap<String, String>();
			for (int i = 0; i < dataKeys.size(); i++) {
				// All six keys must be present; a missing one throws, is printed, and leaves load
				// returning null with no partial row.
				row.put(dataKeys.get(i), json.getString(dataKeys.get(i)));
			}
			dataMap.add(row);
			result = new TripleListResult(dataKeys, dataLabels, dataMap, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
