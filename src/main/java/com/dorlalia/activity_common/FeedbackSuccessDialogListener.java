/*
 * Holds a FeedbackSubmitListener and ignores clicks; the dialog button has no action of its own
 * beyond the default dismiss.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 提交成功对话框监听器
 */
final class FeedbackSuccessDialogListener implements DialogInterface.OnClickListener {
	final FeedbackSubmitListener owner;
	
	FeedbackSuccessDialogListener(FeedbackSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
