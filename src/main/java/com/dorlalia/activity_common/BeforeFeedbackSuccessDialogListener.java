/*
 * Button handler for the submit-success alert: it reaches the activity through the owning submit
 * listener and calls goBack to leave the feedback screen.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 提交成功对话框监听器
 */
final class BeforeFeedbackSuccessDialogListener implements DialogInterface.OnClickListener {
	final BeforeFeedbackSubmitListener owner;
	
	BeforeFeedbackSuccessDialogListener(BeforeFeedbackSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.goBack();
	}
}
