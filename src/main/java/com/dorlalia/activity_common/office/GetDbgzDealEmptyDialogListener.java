/*
 * Dialog button listener for a GetDbgzDealActivity whose empty onClick runs no code of its own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class GetDbgzDealEmptyDialogListener implements DialogInterface.OnClickListener {
	GetDbgzDealEmptyDialogListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
