/*
 * Dialog button handler that cancels the dialog first and then finishes the activity held by the
 * shared TransferSelector, closing the whole screen.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class CancelAndFinishListener implements
		android.content.DialogInterface.OnClickListener {
	CancelAndFinishListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		owner.activity.finish();
	}

}
