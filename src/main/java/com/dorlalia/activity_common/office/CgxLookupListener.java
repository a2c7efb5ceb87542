/*
 * Handles the view button of the item dialog. It cancels the dialog, sets the activity action to
 * "action_lookup", then creates and shows a new loading dialog stored as the activity's task.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class CgxLookupListener implements android.content.DialogInterface.OnClickListener {
	final CgxItemListener listener;

	CgxLookupListener(CgxItemListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		listener.activity.action = "action_lookup";
		listener.activity.task= new  LoadingDialog(listener.activity);
		listener.activity.task.showLoadingDialog();
	}
}
