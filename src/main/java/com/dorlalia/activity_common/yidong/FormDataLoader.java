package com.dorlalia.activity_common.yidong;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.form.FormDataProvider;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class FormDataLoader implements FormDataProvider {
	JSONArray dataArray;
	JSONObject dataObject;

	final StuYidongActivity activity;

	public FormDataLoader(StuYidongActivity activity, JSONObject dataObj) {
		this.activity = activity;
		this.dataArray = null;
		this.dataObject = null;
		this.dataObject = dataObj;
	}

	@Override
	public TripleListResult buildFormData() {
		List<Map<String, String>> thirdList = new ArrayList<Map<String, String>>();
		ArrayList<String> firstList = new ArrayList<String>();
		firstList.add("xnxq");
		firstList.add("ydlbmc");
		firstList.add("ydyymc");
		firstList.add("bz");
		firstList.add("state");

		ArrayList<String> secondList = new ArrayList<String>();
		secondList.add("\u5b66\u5e74\u5b66\u671f\uff1a");
		secondList.add("\u7c7b\u522b\u540d\u79f0\uff1a");
		secondList.add("\u5f02\u52a8\u539f\u56e0\uff1a");
		secondList.add("\u7533\u8bf7\u5907\u6ce8\uff1a");
		secondList.add("\u7533\u8bf7\u72b6\u6001\uff1a");

		TripleListResult formDataBean = null;
		try {
			// 存储单行的数据，方便解析
			JSONObject obj = dataObject;

			Map<String, String> map = new HashMap<String, String>();
			for (int j = 0; j < firstList.size(); j++) {
				if (firstList.get(j).trim().equals("bz")) {
					map.put(firstList.get(j),
							StringUtil.decode(obj.getString(firstList
									.get(j))));
				} else {
					map.put(firstList.get(j),
							obj.getString(firstList.get(j)));
				}
			}
			thirdList.add(map);

			formDataBean = new TripleListResult(firstList, secondList, thirdList,
					obj);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return formDataBean;
	}

}
