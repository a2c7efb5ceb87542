/*
 * Any click hands control to the activity's finishWithUnreadCount; the clicked view is not used.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class MessageTitleRefreshClickListener implements View.OnClickListener {
	final GetMessageActivity activity;

	MessageTitleRefreshClickListener(GetMessageActivity getMessageActivity) {
		this.activity = getMessageActivity;
	}

	public final void onClick(View view) {
		this.activity.finishWithUnreadCount();
	}
}
