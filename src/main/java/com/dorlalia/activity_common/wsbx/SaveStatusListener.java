/*
 * Stores the trimmed text from the owner's input as the activity's remark, then creates a new
 * LoadingDialog, sets it as the activity's task and shows it.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class SaveStatusListener implements DialogInterface.OnClickListener {
	final RepairStatusDialog owner;

	SaveStatusListener(RepairStatusDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setRemark(owner.input.getText().toString().trim());
		owner.activity.setTask(new LoadingDialog(
				owner.activity));
		owner.activity.getTask().showLoadingDialog();
	}
}
