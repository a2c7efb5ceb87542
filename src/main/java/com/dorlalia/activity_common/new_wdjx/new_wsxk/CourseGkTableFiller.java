/*
 * Lays out the "zxgk" summary as a grid of green, centered TextViews. Each element after the first
 * supplies an array under the key columnKeys[i], and the four rowKeys values of its entries fill
 * one column.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.listener.TableDecorator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CourseGkTableFiller implements TableDecorator {
	final ZhengxuanResult result;

	private String[] columnKeys = {"njzy", "xfzh", "xfzyxx", "xfzyrx", "xfggrx", "mszh", "mszyxx", "mszyrx", "msggrx"};

	/**
	 * Row order within a column: cell k shows the value under rowKeys[k].
	 */
	private String[] rowKeys = {"xianx", "yix", "kex", "zhid"};

	private JSONObject course;

	CourseGkTableFiller(ZhengxuanResult v, JSONObject json) {
		result = v;
		course = json;
	}

	@Override
	public final void decorate(RelativeLayout layout, int w, int h, int hlen, int rlen) {
		try {
			JSONArray j = course.getJSONArray("zxgk");

			if (j != null && j.length() > 0) {
				// 第一项不显示，从下标 1 开始按列填充
				for (int i = 1; i < j.length(); i++) {
					JSONObject o = j.getJSONObject(i);
					// Element i is read under columnKeys[i], so element 1 uses "xfzh" and element
					// 2 uses "xfzyxx".
					JSONArray jarray = (JSONArray) o.getJSONArray(columnKeys[i]);

					if (jarray != null && jarray.length() > 0) {

						for (int c = 0; c < jarray.length(); c++) {
							JSONObject jobj = jarray.getJSONObject(c);

							for (int k = 0; k < rowKeys.length; k++) {
								TextView text = new TextView(result);
								String temp = "字段";

								text.setText(temp);
								temp = jobj.getString(rowKeys[k]);
								text.setText(temp);
								text.setTextColor(Color.GREEN);
								text.setGravity(Gravity.CENTER);

								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hlen, rlen);

								// Using column i-1 keeps the skipped first element from leaving a
								// blank column: with hlen 80 and rlen 30, i 3 and k 2 give left
								// 160, top 60.
								params.setMargins((i - 1) * hlen, k * rlen, 0, 0);
								layout.addView(text, params);
							}
						}
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
