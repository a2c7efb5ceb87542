/*
 * Dialog button handler owned by a LoginSubmitListener; the empty click body performs no
 * navigation and changes no input.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 空密码对话框监听器
 */
final class LoginEmptyPwdDialogListener implements DialogInterface.OnClickListener {
	final LoginSubmitListener owner;
	
	LoginEmptyPwdDialogListener(LoginSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
