/*
 * Dialog button handler that passes control to the selector's showConfirmDialog and touches no
 * other state itself.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class SubmitConfirmListener implements
android.content.DialogInterface.OnClickListener
{
	SubmitConfirmListener(
			TransferSelector transferSelector) {
		this.owner = transferSelector;
	}
	final TransferSelector owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.showConfirmDialog();
	}
}
