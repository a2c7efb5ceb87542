/*
 * Makes the found-notice screen's back button behave like the system back key.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

final class ReceiveBackButtonListener implements View.OnClickListener{
	final ReceiveActivity activity;

	ReceiveBackButtonListener(ReceiveActivity receiveActivity){
		this.activity = receiveActivity;
	}

	@Override
	public final void onClick(View v){
		activity.onBackPressed();
	}
}
