package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

// dialog button listener that clears the selection and closes the dialog.
final class ClearAndCancelListener implements DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	ClearAndCancelListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.selectionMap.clear();
		dialog.cancel();
	}
}
