/*
 * Selection callback for GetDqsjlActivity's department dropdown; a false flag sets mode to list
 * and calls refreshList, and a true flag does nothing.
 */
package com.dorlalia.activity_common.wsbx;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class DqsjlRefreshListener implements
		SelectionCallback {
    final GetDqsjlActivity activity;

	DqsjlRefreshListener(GetDqsjlActivity getdqsjlactivity) {
		this.activity = getdqsjlactivity;
	}

	@Override
	public final void onSelectionChanged(Object obj, boolean flag) {
		String s1 = "notify" + flag;
		if(!flag) {
			this.activity.mode = "list";
			this.activity.refreshList();
		}
	}
}
