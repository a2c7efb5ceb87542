/*
 * Opens SchoolRegister from the login activity on a dialog button press, then finishes login so
 * Back from registration does not return to it.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 登录确认对话框监听器 - 跳转到注册页面
 */
final class LoginToRegisterListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;
	
	LoginToRegisterListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, SchoolRegister.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
