package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

/**
 * Cancel button of the return-opinion dialog; it cancels the dialog and takes no other action.
 */
final class ReturnOpinionCancelListener implements DialogInterface.OnClickListener {
	final ReturnOpinionDialogClickListener parent;
	ReturnOpinionCancelListener(ReturnOpinionDialogClickListener returnOpinionDialogClickListener) {
		parent = returnOpinionDialogClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
