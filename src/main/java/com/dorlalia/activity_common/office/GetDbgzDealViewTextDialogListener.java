/*
 * Dialog button listener with an empty onClick, holding the GetDbgzDealViewTextClickListener
 * passed to it.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class GetDbgzDealViewTextDialogListener implements DialogInterface.OnClickListener {
	GetDbgzDealViewTextDialogListener(GetDbgzDealViewTextClickListener owner){
		this.owner = owner;
	}
	
	final GetDbgzDealViewTextClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
