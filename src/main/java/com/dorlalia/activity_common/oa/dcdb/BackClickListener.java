/*
 * Click handler that sends a back-button press to the list activity's goBack, which starts the
 * return request.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final GetDcdbSsDjbListActivity activity;

	BackClickListener(GetDcdbSsDjbListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.goBack();
	}
}
