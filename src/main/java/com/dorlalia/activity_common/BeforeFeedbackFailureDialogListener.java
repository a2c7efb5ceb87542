/*
 * Holds its BeforeFeedbackSubmitListener and ignores the click, so the dialog button behaves as an
 * AlertDialog button does by default.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 提交失败对话框监听器
 */
final class BeforeFeedbackFailureDialogListener implements DialogInterface.OnClickListener {
	final BeforeFeedbackSubmitListener owner;
	
	BeforeFeedbackFailureDialogListener(BeforeFeedbackSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
