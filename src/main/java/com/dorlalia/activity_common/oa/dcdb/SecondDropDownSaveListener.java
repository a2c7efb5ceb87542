/*
 * Save-button handler for the second drop-down: it shows the selector's current category name on
 * its button and starts the loading flow at step 2.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class SecondDropDownSaveListener implements
android.content.DialogInterface.OnClickListener
{
	SecondDropDownSaveListener(
			SecondDropDownClickListener clickListener) {
		this.owner = clickListener;
	}
	final SecondDropDownClickListener owner;

	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// category must be non-null here, or getName throws.
		owner.owner.categoryButton.setText(owner.owner.category.getName());
		owner.owner.step = 2;
		owner.owner.loadingDialog = new LoadingDialog(owner.owner.activity, owner.owner);
		owner.owner.loadingDialog.showLoadingDialog();
	}
}
