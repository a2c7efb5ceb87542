/*
 * Handles the confirm button of the prompt shown at submit time when the phone number or content
 * is blank.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.DialogInterface;

/***
 * 填写信息提示框消失监听器
 */
final class AddFindingFieldsDialogListener implements android.content.DialogInterface.OnClickListener {

	final AddFindingSubmitClickListener submitListener;

	AddFindingFieldsDialogListener(AddFindingSubmitClickListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		// Cancelling only closes the prompt and leaves the entered text as it was.
		dialog.cancel();
	}
}
