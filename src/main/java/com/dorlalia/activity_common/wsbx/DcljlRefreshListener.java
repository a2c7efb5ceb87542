/*
 * Selection callback for GetDcljlActivity: a false flag sets the activity's mode to list and
 * reloads the list, while a true flag is ignored.
 */
package com.dorlalia.activity_common.wsbx;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class DcljlRefreshListener implements
		SelectionCallback {
    final GetDcljlActivity activity;

	DcljlRefreshListener(GetDcljlActivity getdcljlactivity) {
		this.activity = getdcljlactivity;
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
