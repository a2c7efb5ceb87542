/*
 * Click handler that ends the message screen by calling the activity's finishWithUnreadCount
 * method.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class MessageRefreshClickListener implements View.OnClickListener {
	final GetMessageActivity activity;

	MessageRefreshClickListener(GetMessageActivity getMessageActivity) {
		this.activity = getMessageActivity;
	}

	public final void onClick(View view) {
		this.activity.finishWithUnreadCount();
	}
}
