/*
 * Positive button handler of the submit confirmation dialog; it simply calls the owner's
 * confirmSubmit, so no submission logic lives here.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

// dialog button listener that confirms the submission.
final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	ConfirmDialogListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.confirmSubmit();
	}
}
