/*
 * Resets the loading state of the attendance screen whenever its year-month changes.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class YdkqRefreshCallback implements RefreshCallback {
	final GetYdkqActivity activity;

	YdkqRefreshCallback(GetYdkqActivity paramGetYdkqActivity) {
		this.activity = paramGetYdkqActivity;
	}

	@Override
	public final void onRefresh() {
		// A new LoadingDialog replaces the activity's loader field, which is where onComplete
		// reads the result from.
		this.activity.loader = new LoadingDialog(this.activity);
		this.activity.loader.showLoadingDialog();
	}
}
