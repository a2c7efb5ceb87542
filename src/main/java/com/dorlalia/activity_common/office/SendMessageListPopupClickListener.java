/*
 * On each click, builds a new popup anchored to the stored button and wires it so that a refresh
 * from the popup reloads the message list.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class SendMessageListPopupClickListener implements View.OnClickListener {
	final GetSendMessageListActivity activity;
	private Button button;

	public SendMessageListPopupClickListener(GetSendMessageListActivity getSendMessageListActivity, Button btn) {
        this.activity = getSendMessageListActivity;
        button = btn;
	}
	
	@Override
	public final void onClick(View v) {
		// The activity's context is cast to Activity, so it must be one.
		AnchorPopup anchorpopup = new AnchorPopup((Activity) this.activity.context);
		anchorpopup.setCallback(new SendMessageListPopupCallback(this));
		anchorpopup.show(button, 1);
	}

}
