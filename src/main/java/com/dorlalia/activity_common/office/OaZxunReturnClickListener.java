/*
 * Sends a tap on the attached view to the activity's back-press handling, the same as a back key.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class OaZxunReturnClickListener implements View.OnClickListener {
	final GetOaZxunActivity activity;

	OaZxunReturnClickListener(GetOaZxunActivity zxunActivity) {
		activity = zxunActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
