/*
 * Reloads the GetMyFindingActivity list through its static reloadList when the callback reports
 * notify as false; a true notify does nothing.
 */
package com.dorlalia.activity_common.new_swzl;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class GetMyFindingNotifyCallback implements SelectionCallback {

	final GetMyFindingActivity activity;

	GetMyFindingNotifyCallback(GetMyFindingActivity activity) {
		this.activity = activity;
	}

	public final void onSelectionChanged(Object item, boolean notify) {
		String str = "notify" + notify;
		if (!notify) {
			GetMyFindingActivity.reloadList(activity);
		}
	}
}
