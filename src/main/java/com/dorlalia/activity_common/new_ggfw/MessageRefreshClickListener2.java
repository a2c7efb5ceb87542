package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class MessageRefreshClickListener2 implements View.OnClickListener {
	final GetMessageActivity activity;

	MessageRefreshClickListener2(GetMessageActivity getMessageActivity) {
		this.activity = getMessageActivity;
	}

	public final void onClick(View view) {
		this.activity.finishWithUnreadCount();
	}
}
