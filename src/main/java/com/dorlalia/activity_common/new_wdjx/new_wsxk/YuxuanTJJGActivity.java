/*
 * Shows the outcome of a pre-selection submission. The JSON array text in the "yxtjjg" extra is
 * parsed and its records are grouped by their "yxjg" value. For each group a coloured heading is
 * added, followed by that group's "kcmc" names, one per line. The whole vertical layout is built
 * in code and set as the content view at the end.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuxuanTJJGActivity extends KingoActivity {
	/**
	 * 提交预选结果界面
	 */
	private static String logTag = "YuxuanTJJGActivity";
	private HashMap resultMap;

	/**
	 * Groups the objects of a JSON array by the string value of key. The first pass creates one
	 * empty list per distinct value. The second pass appends each object to its value's list. For
	 * example, [{yxjg:"1",kcmc:"A"},{yxjg:"0",kcmc:"B"},{yxjg:"1",kcmc:"C"}] gives {"1":[A,C],
	 * "0":[B]}. On any exception, the groups filled so far are returned.
	 */
	@SuppressWarnings("unchecked")
	private static HashMap groupByKey(JSONArray json, String key) {
		ArrayList tempList = null;
		Map tempMap = new HashMap();
		HashMap result = new HashMap();
		try {
			if (json != null && json.length() > 0) {
				for (int i = 0; i < json.length(); i++) {
					JSONObject temp = json.getJSONObject(i);
					tempList = new ArrayList();
					// A repeated key just replaces its empty list. This is harmless because
					// nothing is added until the second pass.
					tempMap.put(temp.getString(key), tempList);
				}
			}
			if (json != null && json.length() > 0) {
				for (int i = 0; i < json.length(); i++) {
					JSONObject temp = json.getJSONObject(i);
					if (temp != null) {
						for (@SuppressWarnings("rawtypes") Iterator it = tempMap.entrySet().iterator(); it.hasNext();) {
							@SuppressWarnings("rawtypes")
							Map.Entry entry = (Map.Entry) it.next();
							if (((String) entry.getKey()).equals(temp.getString(key))) {
								ArrayList tempList2 = (ArrayList) entry.getValue();
								tempList2.add(temp);
								result.put(temp.getString(key), tempList2);
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.toString();
		}

		return result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("提交结果");
		String yxtjjg = this.getIntent().getExtras().getString("yxtjjg");
		LinearLayout temp_ll = new LinearLayout(this);
		temp_ll.setBackgroundColor(Color.WHITE);
		temp_ll.setOrientation(LinearLayout.VERTICAL);
		JSONArray json = null;
		try {
			json = new JSONArray(yxtjjg);
			resultMap = YuxuanTJJGActivity.groupByKey(json, "yxjg");
			// HashMap iteration order decides whether the failed or the successful group is shown
			// first, not the input order.
			for (Iterator it = resultMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				String message = "";
				for (int i = 0; i < ((List) entry.getValue()).size(); i++) {
					// Each name is followed by a newline, so a group with A and C gives "A\nC\n".
					message += ((JSONObject) ((List) entry.getValue()).get(i)).getString("kcmc") + "\n";
				}
				// Key "1" is labelled as failed. Every other key, including unexpected values, is
				// labelled as successful.
				if (((String) entry.getKey()).equals("1")) {
					TextView ll_1 = new TextView(this);
					ll_1.setText("预选失败的课程");
					ll_1.setTextColor(Color.RED);
					temp_ll.addView(ll_1);
				} else {
					TextView ll_1 = new TextView(this);
					ll_1.setText("预选成功的课程");
					ll_1.setTextColor(Color.BLUE);
					temp_ll.addView(ll_1);
				}
				TextView ll_1 = new TextView(this);
				ll_1.setText(message);
				ll_1.setTextColor(Color.argb(255, 255, 117, 41));
				temp_ll.addView(ll_1);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// This runs after the try block, so when parsing fails midway, the headings added so far
		// are still shown.
		this.setContentView(temp_ll);

	}
}
