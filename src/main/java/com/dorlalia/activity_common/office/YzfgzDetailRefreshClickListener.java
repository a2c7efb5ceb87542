package com.dorlalia.activity_common.office;

import android.view.View;

/**
 * Refresh button of the detail screen; each click calls requestReturn on that activity.
 */
final class YzfgzDetailRefreshClickListener implements View.OnClickListener {

	final GetYzfgzDetailActivity activity;

	YzfgzDetailRefreshClickListener(GetYzfgzDetailActivity yzfgzDetailActivity) {
		activity = yzfgzDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestReturn();
	}
}
