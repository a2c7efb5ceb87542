/*
 * Click handler that routes a view click to the activity's onBackPressed, so a button behaves like
 * the system back key.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class KingoBackButtonListener implements View.OnClickListener {
	
	private final KingoActivity activity;
	
	KingoBackButtonListener(final KingoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		 activity.onBackPressed();		
	}

}
