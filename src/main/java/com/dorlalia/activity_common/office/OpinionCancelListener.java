/*
 * Negative-button handler for the opinion dialog; it cancels the dialog without copying the typed
 * text, so the activity's stored opinion stays unchanged.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class OpinionCancelListener implements android.content.DialogInterface.OnClickListener {
	final OpinionDialogOpener owner;

	OpinionCancelListener(OpinionDialogOpener opiniondialogopener) {
		owner = opiniondialogopener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
