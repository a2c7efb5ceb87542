/*
 * Refresh callback that reloads the owning activity's message list from the start.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class SendMessageListRefreshListener implements RefreshCallback {
	final GetSendMessageListActivity activity;

    SendMessageListRefreshListener(GetSendMessageListActivity getSendMessageListActivity) {
        this.activity = getSendMessageListActivity;
    }

	@Override
	public final void onRefresh() {
		this.activity.reloadList();
	}

}
