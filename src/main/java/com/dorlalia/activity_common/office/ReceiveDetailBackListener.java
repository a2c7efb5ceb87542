/*
 * Forwards every click on its view to the detail activity's requestBack and does nothing else
 * itself.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ReceiveDetailBackListener implements View.OnClickListener {
	final GetZxxxReceiveMessageDetailActivity activity;

	ReceiveDetailBackListener(GetZxxxReceiveMessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.requestBack();
	}
}
