/*
 * Sends a tap on the attached view to the activity's back-press handling, the same path the
 * hardware back key takes.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class OaZxunBackClickListener implements View.OnClickListener {
	final GetOaZxunActivity activity;

	OaZxunBackClickListener(GetOaZxunActivity zxunActivity) {
		activity = zxunActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
