/*
 * Starts a new query on the activity whenever a selection change arrives with controlEmpty false.
 * A change that leaves the control empty does nothing, and the selected value is never read.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class TeaGetStuScoreRefreshListener implements SelectionCallback {
	
	final TeaGetStuScoreActivity activity;
	
	TeaGetStuScoreRefreshListener(TeaGetStuScoreActivity tgssa) {
		activity = tgssa;
	}

	@Override
	public void onSelectionChanged(Object value, boolean controlEmpty) {
		String tag = TeaGetStuScoreActivity.logTag;
		String message = "notify" + controlEmpty;
		if (!controlEmpty) {
			activity.startQuery();
		}
	}

}
