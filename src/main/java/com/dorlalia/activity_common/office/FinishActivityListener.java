/*
 * Dialog button handler that cancels the dialog and then finishes the activity held by its
 * DbgzTransferHandler owner.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	FinishActivityListener(DbgzTransferHandler dbgztransferhandler) {
		owner = dbgztransferhandler;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
		owner.activity.finish();
	}
}
