/*
 * Refresh callback that reloads the owning activity's publish list from the start.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class TzggPublishListRefreshListener implements RefreshCallback {
	final GetOaTzggPublishListActivity activity;

	TzggPublishListRefreshListener(GetOaTzggPublishListActivity tzggPublishListActivity) {
		activity = tzggPublishListActivity;
	}

	@Override
	public final void onRefresh() {
		activity.refreshList();
	}

}
