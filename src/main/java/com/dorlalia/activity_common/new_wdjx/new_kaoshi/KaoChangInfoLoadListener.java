/*
 * When the exam round selection changes by user action, clears the activity's table; a change
 * reported while restoring leaves the table as it is.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 考试轮次改变后重新查询
 */
final class KaoChangInfoLoadListener implements SelectionCallback {
	final KaoChangInfoSearchActivityNew activity;

	KaoChangInfoLoadListener(KaoChangInfoSearchActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object entry, boolean isRestoring) {
		if (!isRestoring)
			activity.clearTable();
	}
}
