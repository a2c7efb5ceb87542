/*
 * Dialog button handler that calls the selector's showConfirmDialog and changes nothing else.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class SubmitListener implements android.content.DialogInterface.OnClickListener {
	SubmitListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.showConfirmDialog();
	}
}
