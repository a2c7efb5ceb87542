/*
 * Selection callback that refreshes the publish list only when the reported flag is false; a true
 * flag does nothing.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class TzggPublishListNotifyListener implements SelectionCallback {
	final GetOaTzggPublishListActivity activity;

    TzggPublishListNotifyListener(GetOaTzggPublishListActivity tzggPublishListActivity) {
        activity = tzggPublishListActivity;
    }

	@Override
	public final void onSelectionChanged(Object object, boolean flag) {
		String TAG = GetOaTzggPublishListActivity.logTag;
		String msg = "notify" + flag;
		if (!flag) {
			activity.refreshList();
		}
	}

}
