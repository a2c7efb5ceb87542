/*
 * Click listener that calls the activity's reloadList, the same step both refresh callbacks take.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ReceiveListRefreshListener implements View.OnClickListener {
	final GetZxxxReceiveMessageListActivity activity;

	ReceiveListRefreshListener(GetZxxxReceiveMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.reloadList();
	}
}
