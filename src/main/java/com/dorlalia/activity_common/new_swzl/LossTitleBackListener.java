/*
 * Makes a tap on the loss screen's title behave like the system back key.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

final class LossTitleBackListener implements View.OnClickListener{
	final LossActivity activity;

	LossTitleBackListener(LossActivity lossActivity){
		this.activity = lossActivity;
	}

	@Override
	public final void onClick(View v){
		activity.onBackPressed();
	}
}
