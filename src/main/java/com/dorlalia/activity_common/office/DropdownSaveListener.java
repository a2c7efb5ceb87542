/*
 * Positive-button handler for the dropdown dialog, reaching the outer handler through owner.owner.
 * It shows the chosen department's name on the department button, sets mode 3, then creates and
 * shows a loading dialog tied to that handler.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DropdownSaveListener implements DialogInterface.OnClickListener {
	final DropdownDialogOpener owner;

	DropdownSaveListener(DropdownDialogOpener dropdowndialogopener) {
		owner = dropdowndialogopener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.owner.departmentButton.setText(owner.owner.department.getName());
		owner.owner.mode = 3;
		owner.owner.loader = new LoadingDialog(owner.owner.activity,
				owner.owner);
		owner.owner.loader.showLoadingDialog();
	}
}
