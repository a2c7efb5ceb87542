/*
 * Positive-button handler for the submit result dialog; it does nothing itself, and the
 * AlertDialog closes when the button is pressed.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.DialogInterface;

final class SubmitDialogOkListener implements DialogInterface.OnClickListener {

	final ZhengxuanSubmitClickListener submitListener;

	SubmitDialogOkListener(ZhengxuanSubmitClickListener zhengxuanResult) {
		submitListener = zhengxuanResult;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// 只关闭对话框
	}
}
