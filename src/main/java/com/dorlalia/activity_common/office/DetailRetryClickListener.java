/*
 * Click handler that calls the GetYzfgzDetailActivity's requestReturn again each time the bound
 * view is clicked.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class DetailRetryClickListener implements View.OnClickListener {

	final GetYzfgzDetailActivity activity;

	DetailRetryClickListener(GetYzfgzDetailActivity yzfgzDetailActivity) {
		activity = yzfgzDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestReturn();
	}
}
