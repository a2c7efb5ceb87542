/*
 * Refresh callback that calls reloadList on the activity directly, without going through a
 * listener as ReceiveListDialogCallback does.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class ReceiveListReloadCallback implements RefreshCallback {
	final GetZxxxReceiveMessageListActivity activity;

	ReceiveListReloadCallback(GetZxxxReceiveMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.reloadList();
	}
}
