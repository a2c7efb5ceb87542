/*
 * Dialog button handler that empties the selector's stored selections and then cancels the dialog;
 * list checkboxes and name text are left as they are.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

/**
 * 清空已选项并关闭对话框
 * 
 */
final class ResetAndCancelListener implements
android.content.DialogInterface.OnClickListener {
	ResetAndCancelListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.selections.clear();
		dialog.cancel();
	}
}
