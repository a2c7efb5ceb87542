package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

/**
 * Dialog button listener that confirms the submission.
 */
final class RefreshDialogListener implements DialogInterface.OnClickListener {
	/** The owner. */
	final DbgzTransferHandler owner;

	/**
	 * Instantiates a new listener.
	 * 
	 * @param owner
	 *            the owner
	 */
	RefreshDialogListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.confirmSubmit();
	}
}
