/*
 * Dialog button handler used with TransferSelector that just cancels the dialog it is attached to
 * and changes no selector state.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class CloseDialogListener implements
android.content.DialogInterface.OnClickListener
{
	CloseDialogListener(
			TransferSelector transferSelector) {
		this.owner = transferSelector;
	}
	final TransferSelector owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
