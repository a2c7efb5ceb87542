/*
 * Negative-button handler for the agree dialog: it writes "0" into the edit text held by the
 * ZwAgreeDialogClickListener that built the dialog.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class AgreeNoListener implements DialogInterface.OnClickListener {

	final ZwAgreeDialogClickListener parent;

	AgreeNoListener(ZwAgreeDialogClickListener zwAgreeDialogClickListener) {
		parent = zwAgreeDialogClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.editText.setText("0");
	}
}
