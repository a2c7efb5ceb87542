/*
 * Refreshes its GetYbgzActivity through the static refreshList only when onSelectionChanged passes
 * a false flag; a true flag and obj are ignored.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class YbgzReloadListener implements SelectionCallback {
	final GetYbgzActivity activity;

	YbgzReloadListener(GetYbgzActivity ybgzactivity) {
		activity = ybgzactivity;
	}

	@Override
	public final void onSelectionChanged(Object obj, boolean flag) {
		String message = "notify" + flag;
		if (!flag)
			GetYbgzActivity.refreshList(activity);
	}
}
