/*
 * Popup callback that reloads the message list of the activity that owns the parent click
 * listener.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class SendMessageListPopupCallback implements RefreshCallback {
	final SendMessageListPopupClickListener parent;
	
	SendMessageListPopupCallback(SendMessageListPopupClickListener sendmessagelistpopupclicklistener) {
	    parent = sendmessagelistpopupclicklistener;
	}

	@Override
	public final void onRefresh() {
		parent.activity.reloadList();
	}

}
