/*
 * Click listener that sends any click on its view to the home activity's onBackPressed, acting
 * like the Back key.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

final class HomeBackButtonListener implements View.OnClickListener {
	final WjtfjlHomeActivity activity;

	HomeBackButtonListener(WjtfjlHomeActivity activty) {
		activity = activty;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
