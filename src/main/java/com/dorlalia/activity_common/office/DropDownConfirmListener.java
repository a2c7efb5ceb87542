/*
 * Dialog confirm handler that copies the chosen department's name onto its button, sets the
 * owner's step to 3, then creates and shows a loading dialog built from the owner's activity and
 * the owner itself.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DropDownConfirmListener implements android.content.DialogInterface.OnClickListener {

	final DropDownClickListener owner;

	DropDownConfirmListener(DropDownClickListener activity) {
		this.owner = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.owner.departmentButton.setText(owner.owner.departmentItem.getName());
		owner.owner.step = 3;
		owner.owner.loadTask = new LoadingDialog(owner.owner.activity, owner.owner);
		owner.owner.loadTask.showLoadingDialog();
	}
}
