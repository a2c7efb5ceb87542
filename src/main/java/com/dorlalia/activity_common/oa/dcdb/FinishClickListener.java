/*
 * Click handler that finishes the GetDcdbActivity it was built with, closing that screen.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final GetDcdbActivity activity;

	FinishClickListener(GetDcdbActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
