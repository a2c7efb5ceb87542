/*
 * Refresh callback that reloads this variant's publish list from the first page.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class TzggPublishListTjzdRefreshListener implements RefreshCallback {
	final GetOaTzggPublishListActivity_tjzd activity;

    TzggPublishListTjzdRefreshListener(GetOaTzggPublishListActivity_tjzd tzggPublishListTjzdActivity) {
        activity = tzggPublishListTjzdActivity;
    }

	@Override
	public final void onRefresh() {
		activity.refreshList();
	}

}
