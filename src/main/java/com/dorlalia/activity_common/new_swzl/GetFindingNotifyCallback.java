/*
 * On a selection change with notify false, asks the finding activity to rebuild its list, and a
 * true flag only formats a string.
 */
package com.dorlalia.activity_common.new_swzl;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class GetFindingNotifyCallback implements SelectionCallback {

	final GetFindingActivity activity;

	GetFindingNotifyCallback(GetFindingActivity activity) {
		this.activity = activity;
	}

	public final void onSelectionChanged(Object item, boolean notify) {
		String tag = GetFindingActivity.tag;
		String str = "notify" + notify;
		if (!notify) {
			activity.setupList();
		}
	}
}
