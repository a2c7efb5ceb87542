/*
 * Handles the positive button of the delete screen's no-selection alert; onClick does nothing, so
 * the button only dismisses the dialog.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class DeleteConfirmDialogListener implements DialogInterface.OnClickListener {
	final DeleteServerItemListener listener;

	DeleteConfirmDialogListener(DeleteServerItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
