/*
 * Click handler that restarts the query by passing its GetJyzdActivity to the static startQuery
 * method on each tap.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

public final  class JyzdRefreshClickListener implements View.OnClickListener {
 	final GetJyzdActivity activity;
 	
 	public JyzdRefreshClickListener(GetJyzdActivity activity) {
 		this.activity = activity;
 	}
 	
 	@Override
	public final void onClick(View v) {
		GetJyzdActivity.startQuery(activity);
	}
 }
