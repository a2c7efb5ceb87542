/*
 * Dialog button listener that calls finish on the GetDbgzDealActivity it holds when its button is
 * pressed.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class GetDbgzDealExitListener implements DialogInterface.OnClickListener {
	GetDbgzDealExitListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
