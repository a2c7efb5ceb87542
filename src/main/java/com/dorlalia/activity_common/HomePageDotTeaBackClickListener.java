/*
 * Back button handler for HomePageDotTeaActivity that hands every click to the activity's own back
 * handling.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class HomePageDotTeaBackClickListener implements View.OnClickListener {
	final HomePageDotTeaActivity activity;

	HomePageDotTeaBackClickListener(HomePageDotTeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
