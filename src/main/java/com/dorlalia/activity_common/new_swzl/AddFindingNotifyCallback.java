/*
 * Selection-change callback for the add-finding screen that reads the activity's tag and formats
 * the notify flag into a string, and changes no state.
 */
package com.dorlalia.activity_common.new_swzl;

import com.dorlalia.activity_common.bean.SelectionCallback;

/***
 * 新增拾物通知回调
 */
final class AddFindingNotifyCallback implements SelectionCallback {

	final AddFindingActivity activity;

	AddFindingNotifyCallback(AddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged(Object item, boolean notify) {
		String i = AddFindingActivity.tag;
		String str = "notify" + notify;
	}
}
