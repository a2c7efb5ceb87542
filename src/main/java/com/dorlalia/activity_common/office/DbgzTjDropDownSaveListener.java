/*
 * Save button of the department dropdown: it shows the chosen department's name on the owner's
 * button, sets stage to 3, and starts a new loading dialog with the owner as its second argument.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DbgzTjDropDownSaveListener implements DialogInterface.OnClickListener{
	final OpenDropDownListener owner;
	DbgzTjDropDownSaveListener(OpenDropDownListener paramOpenDropDownListener) {
		this.owner = paramOpenDropDownListener;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		owner.owner.deptButton.setText(owner.owner.deptItem.getName());
		owner.owner.stage = 3;
		owner.owner.task = new LoadingDialog(owner.owner.activity, owner.owner);
		owner.owner.task.showLoadingDialog();
	}
}
