/*
 * Click listener whose only action is the held activity's goBack; it reloads no data.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class SendDetailRefreshListener implements View.OnClickListener {
	final GetZxxxSendMessageDetailActivity activity;

	SendDetailRefreshListener(GetZxxxSendMessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.goBack();
	}
}
