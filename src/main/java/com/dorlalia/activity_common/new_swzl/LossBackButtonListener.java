/*
 * Makes the loss screen's back button behave like the system back key.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

final class LossBackButtonListener implements View.OnClickListener{
	final LossActivity activity;

	LossBackButtonListener(LossActivity lossActivity){
		this.activity = lossActivity;
	}

	@Override
	public final void onClick(View v){
		activity.onBackPressed();
	}
}
