/*
 * Turns a JSON array into a TripleListResult table for GetPkzzActivity. Each array element becomes
 * one row map holding its zzlbmc and zznr strings, paired with two Chinese column labels. Unlike
 * the loaders that write into their activity, this one builds only local lists, and arrayData and
 * objectData stay null.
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

final class PkzzArrayLoader implements DataLoader {
	final GetPkzzActivity activity;
	JSONArray arrayData;
	JSONObject objectData;
	private JSONArray sourceArray;

	public PkzzArrayLoader(GetPkzzActivity p1GetPkzzActivity, JSONArray p2JSONArray) {
		this.activity = p1GetPkzzActivity;
		this.arrayData = null;
		this.objectData = null;
		this.sourceArray = p2JSONArray;
		return;
	}

	@Override
	public final TripleListResult load() {
		// 默认结果值
		TripleListResult result = null;
		// 初始化数据项
		List<Map<String, String>> dataMap = new ArrayList<Map<String, String>>();
		List<String> dataKeys = new ArrayList<String>();
		dataKeys.add("zzlbmc");
		dataKeys.add("zznr");
		// 初始化标签项
		List<String> dataLabels = new ArrayList<String>();
		dataLabels.add("资助类别");
		dataLabels.add("资助内容");
		// 处理数据内容
		try {
			JSONArray json = sourceArray;
			// A null or empty array skips the loop but still yields a result with zero rows, so
			// callers get headers rather than null.
			if (json != null && json.length() != 0) {
				for (int i = 0; i < json.length(); i++) {
					// 处理每一行的数据
					Map<String, String> row = new HashMap<String, String>();
					for (int d = 0; d < dataKeys.size(); d++) {
						// An element that is not an object or lacks either key throws; the catch
						// discards it and load returns null, dropping rows already read.
						row.put(dataKeys.get(d), json.getJSONObject(i).getString(dataKeys.get(d)));
					}
					// 加入到当前行
					dataMap.add(row);
				}
			}
			// 创建结果对象
			result = new TripleListResult(dataKeys, dataLabels, dataMap, null);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return result;
	}
}
