/*
 * Swaps in the exam rounds of a newly selected academic term and, unless the change is a restore,
 * rebuilds the selector row and clears the results table of KaoChangInfoSearchActivityNew.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.widget.LinearLayout;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.AcademicTerm;

import java.util.ArrayList;

/**
 * 学年学期改变后换上该学期的考试轮次，并重新查询
 */
final class KaoChangInfoTabLoadListener implements SelectionCallback {
	final KaoChangInfoSearchActivityNew activity;
	private final LinearLayout container;
	private final SelectionCallback callback;

	KaoChangInfoTabLoadListener(KaoChangInfoSearchActivityNew activity, LinearLayout layout, SelectionCallback callback) {
		this.activity = activity;
		this.container = layout;
		this.callback = callback;
	}

	@Override
	public void onSelectionChanged(Object entry, boolean isRestoring) {
		// Runs on restore too, so roundItems always follows the current term; the new ArrayList
		// keeps edits off the term's own list.
		activity.roundItems = new ArrayList(((AcademicTerm) entry).getRounds());
		if (!isRestoring) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Rebuilt in order: the term selector, then a fresh round selector starting at index
			// 0.
			container.removeAllViews();
			activity.examRoundSelector = new SpinnerView(activity, activity.roundItems, 0, callback, "考试轮次");
			container.addView(activity.academicTermSelector.getRootView(), layoutParams);
			container.addView(activity.examRoundSelector.getRootView(), layoutParams);
			activity.clearTable();
		}
	}
}
