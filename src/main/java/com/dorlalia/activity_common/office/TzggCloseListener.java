/*
 * Close button handler that behaves exactly like back, calling GetOaTzggActivity.onBackPressed.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class TzggCloseListener implements View.OnClickListener {
	final GetOaTzggActivity activity;
	TzggCloseListener(GetOaTzggActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
