/*
 * Click listener for HomePageDotTeaActivity whose onClick does nothing, so attached views absorb
 * clicks without effect.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class HomePageDotTeaNoOpClickListener implements View.OnClickListener {
	final HomePageDotTeaActivity activity;

	HomePageDotTeaNoOpClickListener(HomePageDotTeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
