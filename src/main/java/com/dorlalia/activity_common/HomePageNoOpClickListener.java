/*
 * Click listener for HomePageDotActivity whose onClick does nothing, so attached views absorb
 * clicks without effect.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class HomePageNoOpClickListener implements View.OnClickListener {
	final HomePageDotActivity activity;

	HomePageNoOpClickListener(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
