/*
 * Save-button handler for the first drop-down: it shows the selector's current department name on
 * its button and starts the loading flow at step 3.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class FirstDropDownSaveListener implements
android.content.DialogInterface.OnClickListener
{
	FirstDropDownSaveListener(
			FirstDropDownClickListener clickListener) {
		this.owner = clickListener;
	}
	final FirstDropDownClickListener owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// department must be non-null here, or getName throws.
		owner.owner.departmentButton.setText(owner.owner.department.getName());
		owner.owner.step = 3;
		owner.owner.loadingDialog = new LoadingDialog(owner.owner.activity, owner.owner);
		owner.owner.loadingDialog.showLoadingDialog();
	}
}
