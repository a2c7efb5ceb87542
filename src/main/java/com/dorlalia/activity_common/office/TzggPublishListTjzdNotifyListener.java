/*
 * Selection callback for this publish list variant. It refreshes the list only when the flag is
 * false, and a true flag is ignored.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class TzggPublishListTjzdNotifyListener implements SelectionCallback {
	final GetOaTzggPublishListActivity_tjzd activity;

    TzggPublishListTjzdNotifyListener(GetOaTzggPublishListActivity_tjzd tzggPublishListTjzdActivity) {
        activity = tzggPublishListTjzdActivity;
    }

	@Override
	public final void onSelectionChanged(Object object, boolean flag) {
		String TAG = GetOaTzggPublishListActivity_tjzd.logTag;
		String msg = "notify" + flag;
		if (!flag) {
			activity.refreshList();
		}
	}

}
