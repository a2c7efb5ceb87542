/*
 * Click handler that closes GetReceiveActivity by calling its onBackPressed, so closing follows
 * the same path as the back key.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.view.View;

final class ReceiveCloseListener implements View.OnClickListener {
	final GetReceiveActivity activity;

	ReceiveCloseListener(GetReceiveActivity p1GetReceiveActivity) {
		this.activity = p1GetReceiveActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.onBackPressed();
	}
}
