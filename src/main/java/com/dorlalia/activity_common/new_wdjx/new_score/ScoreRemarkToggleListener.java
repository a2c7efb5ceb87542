/*
 * Click handler for a score row's expand button that shows or hides the row's remark TextView and
 * swaps the button background to match. The remark view is captured at construction, so each row
 * needs its own listener.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

/*
 * 每一项成绩的备注开关
 */
public final class ScoreRemarkToggleListener implements View.OnClickListener {

	final StudentScoreListAdapter adapter;
	private TextView remarkView;

	ScoreRemarkToggleListener(StudentScoreListAdapter stu, View remarkView) {
		adapter = stu;
		this.remarkView = (TextView) remarkView;
	}

	@Override
	public void onClick(View v) {
		// Any state other than VISIBLE, including INVISIBLE, counts as hidden and gets expanded.
		if (remarkView.getVisibility() != View.VISIBLE) {
			((ImageButton) v).setBackgroundResource(R.drawable.icon_26);
			remarkView.setVisibility(View.VISIBLE);
		} else {
			((ImageButton) v).setBackgroundResource(R.drawable.icon_26_1);
			remarkView.setVisibility(View.GONE);
		}
	}

}
