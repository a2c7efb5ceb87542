/*
 * Click handler for submit: it sets the activity's action, then creates and shows a LoadingDialog
 * built from the context and the activity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class ZgzTjSubmitClickListener implements View.OnClickListener {
	final GetZgzTjActivity activity;

	ZgzTjSubmitClickListener(GetZgzTjActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Set before the dialog is created, so the value is already in place when the dialog is
		// shown.
		activity.action = "action_tj";
		activity.loader = new LoadingDialog(activity.context, activity);
		activity.loader.showLoadingDialog();
	}
}
