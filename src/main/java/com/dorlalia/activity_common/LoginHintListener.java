/*
 * Login-screen dialog handler whose click sets the school name label to a prompt to register a
 * school before logging in.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

/**
 * 登录提示对话框监听器
 */
final class LoginHintListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;
	
	LoginHintListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.schoolNameLabel.setText("请注册学校后再登录！");
	}
}
