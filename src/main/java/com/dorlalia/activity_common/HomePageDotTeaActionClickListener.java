/*
 * Exit button handler for HomePageDotTeaActivity: each click ends the app through AppUtils with
 * the activity's stored context.
 */
package com.dorlalia.activity_common;

import android.view.View;

import com.dorlalia.util.AppUtils;

final class HomePageDotTeaActionClickListener implements View.OnClickListener {
	final HomePageDotTeaActivity activity;

	HomePageDotTeaActionClickListener(HomePageDotTeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.exitApplication(activity.context);
	}
}
