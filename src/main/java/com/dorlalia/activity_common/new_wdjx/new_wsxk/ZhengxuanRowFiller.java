/*
 * Builds the cells of the course detail table and fills the summary labels from the detail
 * activity's JSON. The first row object supplies the header cells and the labels, every row object
 * adds one time/place cell, and the detail object supplies the credit and category labels.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.TableDecorator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ZhengxuanRowFiller implements TableDecorator {
	private List rows;
	/**
	 * Field names read from the first row object, one header cell each, stacked above the per-row
	 * cells.
	 */
	String[] keys;
	final ZhengxuanDetailActivity activity;

	ZhengxuanRowFiller(ZhengxuanDetailActivity activity, List rows) {
		this.activity = activity;
		String[] keyNames = new String[2];
		keyNames[0] = "rkls";
		keyNames[1] = "bjmc";
		this.keys = keyNames;
		this.rows = rows;
	}

	/**
	 * Ignores column and row and stacks every cell vertically at cellHeight steps in one layout.
	 * For example, with cellHeight 40, the two header cells sit at 0 and 40, and row i=1 sits at
	 * 40*(1+2)=120.
	 */
	@Override
	public final void decorate(RelativeLayout layout, int column, int row,
			int cellWidth, int cellHeight) {
		try {
			int i = 0;
			for (i = 0; i < this.keys.length; i++) {
				TextView textView = new TextView(this.activity);
				textView.setText("字段");
				// This reads rows.get(0), so rows must not be empty; an empty list throws
				// IndexOutOfBoundsException, which the catch below does not handle.
				textView.setText(((JSONObject) this.rows.get(0))
						.getString(this.keys[i]));
				textView.setTextColor(-16711936);
				textView.setGravity(17);
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
						cellWidth, cellHeight);
				params1.setMargins(0, i * cellHeight, 0, 0);
				layout.addView(textView, params1);
			}
			i = 0;
			while (i < this.rows.size()) {
				JSONObject object = (JSONObject) this.rows.get(i);
				TextView textView = new TextView(this.activity);
				textView.setText("字段");
				// Joins sksj and skdd with a slash; a missing key throws JSONException.
				textView.setText(object.getString("sksj") + "/"
						+ object.getString("skdd"));
				textView.setTextColor(-16711936);
				textView.setGravity(17);
				RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
						cellWidth, cellHeight);
				params2.setMargins(0, cellHeight
						* (i + this.keys.length), 0, 0);
				layout.addView(textView, params2);
				i++;
			}
			((TextView) this.activity.findViewById(R.id.zhengxuan_xf))
					.setText(this.activity.detailJson.getString("xf"));
			((TextView) this.activity.findViewById(R.id.zhengxuan_lb))
					.setText(this.activity.detailJson.getString("lb"));
			((TextView) this.activity.findViewById(R.id.zhengxuan_xianx))
					.setText(((JSONObject) this.rows.get(0)).getString("xianx"));
			((TextView) this.activity.findViewById(R.id.zhengxuan_yix))
					.setText(((JSONObject) this.rows.get(0)).getString("yix"));
			((TextView) this.activity.findViewById(R.id.zhengxuan_kex))
					.setText(((JSONObject) this.rows.get(0)).getString("kex"));
			return;
		} catch (JSONException e) {
			// A missing key stops drawing at that point, and cells already added stay in the
			// layout.
			e.printStackTrace();
		}
	}
}
