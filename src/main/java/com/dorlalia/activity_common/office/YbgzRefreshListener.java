/*
 * Runs the static GetYbgzActivity.refreshList for its owning activity when onSelectionChanged
 * reports a false flag; true flags and obj are ignored.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class YbgzRefreshListener implements SelectionCallback {
	final GetYbgzActivity activity;

	YbgzRefreshListener(GetYbgzActivity ybgzactivity) {
		activity = ybgzactivity;
	}

	@Override
	public final void onSelectionChanged(Object obj, boolean flag) {
		String message = "notify" + flag;
		if (!flag)
			GetYbgzActivity.refreshList(activity);
	}
}
