/*
 * Dialog button handler owned by a BeforeFeedbackSubmitListener; its empty body leaves only the
 * dialog's default dismissal on click.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 空内容对话框监听器
 */
final class BeforeFeedbackEmptyDialogListener implements DialogInterface.OnClickListener {
	final BeforeFeedbackSubmitListener owner;
	
	BeforeFeedbackEmptyDialogListener(BeforeFeedbackSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
