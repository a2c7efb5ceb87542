/*
 * Dialog button handler whose click does nothing, so pressing the button only closes the dialog;
 * it keeps a reference to its host listener.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class AddSchoolNoOpDialogListener implements DialogInterface.OnClickListener {
	final AddSchoolClickListener host;
	
	AddSchoolNoOpDialogListener(AddSchoolClickListener host) {
		this.host = host;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
