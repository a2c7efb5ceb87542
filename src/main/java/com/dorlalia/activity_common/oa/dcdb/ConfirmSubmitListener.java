/*
 * Confirm-button handler that flags the submission in the activity's parameter map, saves the
 * chosen persons, then starts the selector's loading flow at step 100.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class ConfirmSubmitListener implements
android.content.DialogInterface.OnClickListener
{
	ConfirmSubmitListener(
			TransferSelector transferSelector) {
		this.owner = transferSelector;
	}
	final TransferSelector owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.getParamMap().put("isSuccessTJ", "1");
		
		TransferSelector.saveSelectedPersons(owner);
		
		// The step is assigned before the LoadingDialog, which receives the selector, is created
		// and shown.
		owner.step = 100;
		owner.loadingDialog = new LoadingDialog(owner.activity, owner);
		owner.loadingDialog.showLoadingDialog();
	}
}
