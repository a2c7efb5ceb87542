/*
 * Save button of the category dropdown: it shows the chosen category name on the owner's button,
 * sets stage to 2, and starts a new loading dialog with the owner as its second argument.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DbgzTjSecondDropDownSaveListener implements DialogInterface.OnClickListener{
	final OpenSecondDropDownListener owner;
	DbgzTjSecondDropDownSaveListener(OpenSecondDropDownListener paramOpenSecondDropDownListener) {
		this.owner = paramOpenSecondDropDownListener;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		owner.owner.categoryButton.setText(owner.owner.categoryItem.getName());
		owner.owner.stage = 2;
		owner.owner.task = new LoadingDialog(owner.owner.activity, owner.owner);
		owner.owner.task.showLoadingDialog();
	}
}
