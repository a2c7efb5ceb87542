/*
 * Click handler that sets the GetNbgzCgxActivity action to "action_add", then creates a loading
 * dialog, stores it as the activity's task and shows it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class CgxAddListener implements View.OnClickListener{
	final GetNbgzCgxActivity activity;

	CgxAddListener(GetNbgzCgxActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.action = "action_add";
		activity.task= new  LoadingDialog(activity);
		activity.task.showLoadingDialog();
	}
}
