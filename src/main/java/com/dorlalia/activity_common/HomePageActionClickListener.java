/*
 * Exit button handler for HomePageDotActivity: each click ends the app through AppUtils using the
 * activity's stored context.
 */
package com.dorlalia.activity_common;

import android.view.View;

import com.dorlalia.util.AppUtils;

final class HomePageActionClickListener implements View.OnClickListener {
	final HomePageDotActivity activity;

	HomePageActionClickListener(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.exitApplication(activity.context);
	}
}
