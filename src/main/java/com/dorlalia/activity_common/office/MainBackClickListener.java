/*
 * Click handler that calls GetYbgz_syyxy_main_Activity.onBackPressed, so tapping the bound view
 * leaves the screen the same way the back key does.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class MainBackClickListener implements View.OnClickListener {

	final GetYbgz_syyxy_main_Activity activity;

	MainBackClickListener(GetYbgz_syyxy_main_Activity syyxy_Activity) {
		activity = syyxy_Activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
