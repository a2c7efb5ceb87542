/*
 * Title-area click handler that takes the same return path as the back button by calling the list
 * activity's goBack.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
	final GetDcdbSsDjbListActivity activity;

	HomeClickListener(GetDcdbSsDjbListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.goBack();
	}
}
