/*
 * On click, opens an AnchorPopup on the activity anchored to the button given at construction; its
 * callback reloads the receive list when the popup reports a refresh.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class ReceiveListButtonClickListener implements View.OnClickListener {
	final GetZxxxReceiveMessageListActivity activity;

	private Button button;

	public ReceiveListButtonClickListener(GetZxxxReceiveMessageListActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		AnchorPopup popup = new AnchorPopup((Activity) activity.context);
		// The callback gets this listener, not the activity, and reaches the activity through its
		// activity field.
		popup.setCallback(new ReceiveListDialogCallback(this));
		popup.show(button, 0x01);
	}
}
