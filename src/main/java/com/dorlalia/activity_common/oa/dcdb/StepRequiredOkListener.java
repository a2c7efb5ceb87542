/*
 * OK-button handler for a StepChoiceConfirmListener prompt; pressing it runs no code of its own,
 * so the dialog just closes.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

/**
 * 特殊情况弹窗提示
 * 
 */

final class StepRequiredOkListener implements
		android.content.DialogInterface.OnClickListener {
	StepRequiredOkListener(StepChoiceConfirmListener confirmListener) {
		this.owner = confirmListener;
	}
	
	final StepChoiceConfirmListener owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
	
}
