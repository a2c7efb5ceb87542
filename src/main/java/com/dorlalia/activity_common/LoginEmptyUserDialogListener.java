/*
 * Button handler tied to a LoginSubmitListener; clicking runs no code, so only the default dialog
 * dismissal takes place.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 空用户名对话框监听器
 */
final class LoginEmptyUserDialogListener implements DialogInterface.OnClickListener {
	final LoginSubmitListener owner;
	
	LoginEmptyUserDialogListener(LoginSubmitListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 空实现，仅关闭对话框
	}
}
