/*
 * Click handler created from a LoginAfterFeedbackActivity; it reads neither argument, so the
 * dialog button does nothing beyond closing.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 无操作对话框监听器
 */
final class FeedbackNoOpDialogListener implements DialogInterface.OnClickListener {
	final LoginAfterFeedbackActivity activity;
	
	FeedbackNoOpDialogListener(LoginAfterFeedbackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
