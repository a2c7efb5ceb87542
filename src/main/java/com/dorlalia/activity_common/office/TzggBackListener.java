/*
 * Back button handler that delegates to GetOaTzggActivity.onBackPressed.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class TzggBackListener implements View.OnClickListener {
	final GetOaTzggActivity activity;
	TzggBackListener(GetOaTzggActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
