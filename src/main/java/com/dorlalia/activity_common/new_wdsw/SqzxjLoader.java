/*
 * Builds a one-row TripleListResult from one JSON object for GetSqzxjActivity. It reads five
 * fields (grant name, level, amount, action and rejection reason, per the labels) into a row and
 * pairs them with Chinese column labels. The source object is also passed as the result's fourth
 * argument.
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

final class SqzxjLoader implements DataLoader {
	final GetSqzxjActivity activity;
	JSONArray arrayData;
	JSONObject objectData;

	public SqzxjLoader(GetSqzxjActivity p1GetDksqActivity, JSONObject p2JSONObject) {
		this.activity = p1GetDksqActivity;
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
		dataKeys.add("zxjmc");
		dataKeys.add("dj");
		dataKeys.add("je");
		dataKeys.add("cz");
		dataKeys.add("yy");
		// 初始化标签项
		List<String> dataLabels = new ArrayList<String>();
		dataLabels.add("助学金名称");
		dataLabels.add("助学金等级");
		dataLabels.add("金额（元）");
		dataLabels.add("操作");
		dataLabels.add("审核不通过原因");
		// 处理数据内容
		try {
			JSONObject json = objectData;
			Map<String, String> row = new HashMap<String, String>();
			for (int i = 0; i < dataKeys.size(); i++) {
				// A missing key makes getString throw; the exception is printed and load returns
				// null, and only Exception is caught, so an Error still propagates.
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
