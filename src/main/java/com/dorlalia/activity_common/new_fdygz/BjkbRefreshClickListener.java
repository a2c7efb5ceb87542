/*
 * Click handler that reruns the schedule query by passing its GetBjkbActivity to the static
 * querySchedule method on each tap.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

final class BjkbRefreshClickListener implements View.OnClickListener {
 	final GetBjkbActivity activity;
 	
 	BjkbRefreshClickListener(GetBjkbActivity activity) {
 		this.activity = activity;
 	}
 	
 	@Override
	public final void onClick(View v) {
		GetBjkbActivity.querySchedule(activity);
	}
 }
