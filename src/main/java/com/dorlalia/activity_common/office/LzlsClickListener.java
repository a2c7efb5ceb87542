/*
 * Click handler for GetYbgzDealActivity that sets the activity's type to "lzls" and clears its
 * action. It then creates a new LoadingDialog, stores it on the activity and shows it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class LzlsClickListener implements View.OnClickListener {
	final GetYbgzDealActivity activity;

	LzlsClickListener(GetYbgzDealActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.type = "lzls";
		activity.action = "";
		activity.loader= new LoadingDialog(activity);
		activity.loader.showLoadingDialog();
	}
}
