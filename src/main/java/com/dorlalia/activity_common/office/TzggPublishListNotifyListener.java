package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionListener;

final class TzggPublishListNotifyListener implements SelectionListener {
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
