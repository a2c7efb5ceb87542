/*
 * Handles the confirm button of the over-length warning raised at submit time, so the user can
 * shorten the text.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.DialogInterface;

/***
 * 字数限制提示框消失监听器
 */
final class AddFindingLimitDialogListener implements android.content.DialogInterface.OnClickListener {

	final AddFindingSubmitClickListener submitListener;

	AddFindingLimitDialogListener(AddFindingSubmitClickListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		// Cancelling leaves the content in place for editing.
		dialog.cancel();
	}
}
