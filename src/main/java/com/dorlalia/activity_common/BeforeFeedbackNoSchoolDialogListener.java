/*
 * Button handler tied to a BeforeFeedbackSubmitListener; neither the dialog nor the which argument
 * is read when it is clicked.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 无学校对话框监听器
 */
final class BeforeFeedbackNoSchoolDialogListener implements DialogInterface.OnClickListener {
	final BeforeFeedbackSubmitListener owner;
	
	BeforeFeedbackNoSchoolDialogListener(BeforeFeedbackSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
