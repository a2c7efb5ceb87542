/*
 * Dialog button listener for a GetDbgzDealActivity with an empty onClick, so a press leaves only
 * the dialog's own dismissal.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class GetDbgzDealCancelDialogListener implements DialogInterface.OnClickListener { 
	GetDbgzDealCancelDialogListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		

	}
}
