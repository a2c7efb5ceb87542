/*
 * Click handler that passes the click to GetYbgz_syyxy_main_Activity.onBackPressed, so the bound
 * view acts like the back key.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class MainBackButtonListener implements View.OnClickListener {

	final GetYbgz_syyxy_main_Activity activity;

	MainBackButtonListener(GetYbgz_syyxy_main_Activity syyxyMainActivity) {
		activity = syyxyMainActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
