/*
 * Popup callback that refreshes the publish list of the activity owning the parent click listener.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class TzggPublishListPopupCallback implements RefreshCallback {
    final TzggPublishListPopupClickListener parent;

    TzggPublishListPopupCallback(TzggPublishListPopupClickListener listener) {
        parent = listener;
    }

	@Override
	public final void onRefresh() {
		parent.activity.refreshList();
	}
}
