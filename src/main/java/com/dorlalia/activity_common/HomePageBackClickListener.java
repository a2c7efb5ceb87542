/*
 * Back button handler for HomePageDotActivity that forwards every click to the activity's own back
 * handling.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class HomePageBackClickListener implements View.OnClickListener {
	final HomePageDotActivity activity;

	HomePageBackClickListener(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
