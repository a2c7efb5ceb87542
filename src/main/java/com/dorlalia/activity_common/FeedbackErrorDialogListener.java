/*
 * Runs no code on click while holding a FeedbackSubmitListener, so the button only triggers
 * AlertDialog's own dismiss.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 异常对话框监听器
 */
final class FeedbackErrorDialogListener implements DialogInterface.OnClickListener {
	final FeedbackSubmitListener owner;
	
	FeedbackErrorDialogListener(FeedbackSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
