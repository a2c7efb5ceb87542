/*
 * Back button of the reject-opinion dialog: cancels the dialog. The opener keeps its dialog and
 * input view, so typed text stays for the next opening.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class RejectOpinionCancelListener implements DialogInterface.OnClickListener {
	final RejectOpinionDialogOpener	owner;

	RejectOpinionCancelListener(final RejectOpinionDialogOpener o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		arg0.cancel();
	}
}
