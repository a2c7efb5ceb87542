/*
 * Dialog button listener tied to a DbgzTransferHandler; its click callback has an empty body, so
 * pressing the button runs no code of its own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DbgzTransferZcEmptyDialogListener implements android.content.DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	DbgzTransferZcEmptyDialogListener(DbgzTransferHandler DbgzTransferHandler1) {
		owner = DbgzTransferHandler1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
