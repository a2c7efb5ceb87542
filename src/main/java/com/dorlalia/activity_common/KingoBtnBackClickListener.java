/*
 * Click handler that sends a view click to the KingoBtnActivity's onBackPressed, so the control
 * acts like pressing back.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class KingoBtnBackClickListener implements View.OnClickListener {

	private final KingoBtnActivity activity;
	
	KingoBtnBackClickListener(final KingoBtnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
