/*
 * Negative button handler for DbgzTransferHandler's dialogs: cancel() dismisses the dialog and
 * fires any cancel listener set on it.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

// dialog cancel button event listener.
final class DialogCancelListener implements DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	DialogCancelListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
