/*
 * Sets the height of one tab TextView inside a LinearLayout from its line count; as a Runnable it
 * can be posted to run after layout, when the line count is known.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 按文字行数调整学期标签的高度，选中的标签再加高 10
 */
final class JianKaoAnPaiRowHeightAdjuster implements Runnable {

	final JianKaoAnPaiActivity activity;
	private LinearLayout lin;
	private int no;
	private boolean which;

	JianKaoAnPaiRowHeightAdjuster(JianKaoAnPaiActivity activity, LinearLayout lin, int no, boolean which) {
		this.activity = activity;
		this.lin = lin;
		this.no = no;
		this.which = which;
	}

	@Override
	public void run() {
		TextView tab = (TextView) this.lin.getChildAt(this.no);
		int lineHeight = tab.getLineHeight();
		int height;
		if (tab.getLineCount() <= 2) {
			height = 3 * lineHeight;
		} else {
			height = tab.getLineCount() * lineHeight;
		}
		if (which) {
			height += 10;
		}
		tab.setHeight(height);
	}
}
