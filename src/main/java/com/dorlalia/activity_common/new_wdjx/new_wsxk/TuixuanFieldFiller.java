/*
 * Builds the same per-course grid from TuixuanActivity.courseJsonList as the course filler, for a
 * different set of four fields and with the default text size.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.listener.TableDecorator;

import org.json.JSONException;
import org.json.JSONObject;

final class TuixuanFieldFiller implements TableDecorator {
	final TuixuanActivity activity;

	TuixuanFieldFiller(TuixuanActivity tuixuanActivity) {
		activity = tuixuanActivity;
	}

	@Override
	public final void decorate(RelativeLayout layout, int w, int h, int hlen, int rlen) {
		// h must not exceed four and w must not exceed the size of the course list; w gives the
		// rows and h gives the columns.
		String[] states = {"xf", "xianx", "yix", "kex"};

		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				TextView cell = new TextView(activity.context);
				String temp = "字段";

				// When a key is missing, the cell shows the "字段" placeholder and filling goes on.
				try {
					temp = ((JSONObject) activity.courseJsonList.get(i)).getString(states[j]);
				} catch (JSONException exception) {
					exception.printStackTrace();
				}

				cell.setText(temp);
				cell.setTextColor(Color.GREEN);
				cell.setGravity(Gravity.CENTER);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hlen, rlen);

				params.setMargins(j * hlen, i * rlen, 0, 0);
				layout.addView(cell, params);
			}
		}
	}
}
