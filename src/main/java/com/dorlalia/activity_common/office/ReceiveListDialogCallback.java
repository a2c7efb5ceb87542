package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * Refresh callback for the popup from ReceiveListButtonClickListener; it reaches the list activity
 * through that listener and calls reloadList.
 */
final class ReceiveListDialogCallback implements RefreshCallback {
	final ReceiveListButtonClickListener owner;

	ReceiveListDialogCallback(ReceiveListButtonClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onRefresh() {
		owner.activity.reloadList();
	}
}
