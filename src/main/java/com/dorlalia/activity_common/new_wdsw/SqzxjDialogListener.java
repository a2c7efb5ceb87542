/*
 * Dialog button handler owned by an SqzxjSubmitListener; its onClick ignores the dialog and the
 * button and does nothing.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.DialogInterface;

final class SqzxjDialogListener implements DialogInterface.OnClickListener {
	final SqzxjSubmitListener owner;

	SqzxjDialogListener(SqzxjSubmitListener p1SqzxjSubmitListener) {
		this.owner = p1SqzxjSubmitListener;
	}

	@Override
	public final void onClick(DialogInterface arg1, int arg2) {
		return;
	}
}
