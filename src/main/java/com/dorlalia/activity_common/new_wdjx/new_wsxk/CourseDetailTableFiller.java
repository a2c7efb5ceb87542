/*
 * Draws the "zxxq" rows of one course as a grid of green, centered TextViews on the given
 * RelativeLayout. Each array entry is one row and each key in columnKeys is one column;
 * ZhengxuanResult supplies the view context.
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

final class CourseDetailTableFiller implements TableDecorator {
	final ZhengxuanResult result;

	/**
	 * Column order of the grid: cell c of a row shows the value under columnKeys[c].
	 */
	String[] columnKeys = {"xf", "lb", "js", "skbh", "skbjmc", "xianx", "yixuan", "kex", "sksjdd"};

	private JSONObject course;

	CourseDetailTableFiller(ZhengxuanResult v, JSONObject json) {
		result = v;
		course = json;
	}

	@Override
	public final void decorate(RelativeLayout layout, int w, int h, int hlen, int rlen) {
		try {
			JSONArray jarray = course.getJSONArray("zxxq");

			if (jarray != null && jarray.length() > 0) {
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jobj = jarray.getJSONObject(i);

					for (int c = 0; c < columnKeys.length; c++) {
						TextView text = new TextView(result);
						String temp = "字段";

						text.setText(temp);
						// A missing key throws out of both loops, so cells already added stay and
						// the rest of the grid is not drawn.
						temp = jobj.getString(columnKeys[c]);

						text.setText(temp);
						text.setTextColor(Color.GREEN);
						text.setGravity(Gravity.CENTER);

						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hlen, rlen);

						// Cells are placed by margins alone: with hlen 100 and rlen 40, row 2,
						// column 3 starts at left 300, top 80.
						params.setMargins(c * hlen, i * rlen, 0, 0);
						layout.addView(text, params);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
