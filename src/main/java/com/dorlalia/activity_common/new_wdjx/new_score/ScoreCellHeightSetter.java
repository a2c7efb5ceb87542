/*
 * Resizes one TextView child of a LinearLayout so its height fits its wrapped text. It runs as a
 * Runnable because getLineCount only reflects wrapping after the view has been laid out.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ScoreCellHeightSetter implements Runnable {

	final StudentScoreActivityNew activity;
	private LinearLayout lin;
	private int no;
	private boolean which;
	
	public ScoreCellHeightSetter(StudentScoreActivityNew ssan, LinearLayout lin,
			int no, boolean which) {
		this.activity = ssan;
		this.lin = lin;
		this.no = no;
		this.which= which;
	}

	@Override
	public void run() {
		int lineCount1 = ((TextView) (this.lin.getChildAt(this.no)))
				.getLineCount();
		int lineHt1 = ((TextView) (this.lin.getChildAt(this.no)))
				.getLineHeight();// 行高

		int height;
		// Cells of two lines or fewer get three lines of height. For example, a line height of 20
		// gives 60, and a five-line cell gives 5 × 20 = 100.
		if (((TextView) (this.lin.getChildAt(this.no))).getLineCount() <= 2) {
			height = 3 * lineHt1;
		} else {
			height = lineCount1 * lineHt1;
		}
		// 改变cell高，自适应+padding 10(饱和状态) or不改变(伸缩状态)
		if (which){
			height += 10;
		}
		((TextView) (this.lin.getChildAt(this.no))).setHeight(height);
	}

}
