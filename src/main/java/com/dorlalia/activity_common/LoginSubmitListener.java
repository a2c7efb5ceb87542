/*
 * Validates the login form and picks a login path by school code. The typed name and password are
 * first copied into activity fields, and the later login calls read them from there. An empty name
 * or password shows an alert and focuses that field. Otherwise a school-specific check may block
 * the name, and then the school code and app type choose a direct login call or a loading dialog.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

/**
 * 登录提交监听器
 */
final class LoginSubmitListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		// 获取输入的用户名和密码
		activity.loginName = activity.userNameInput.getText().toString();
		activity.loginPassword = activity.passwordInput.getText().toString();

		// 验证用户名不为空
		if ("".equals(activity.loginName)) {
			new AlertDialog.Builder(activity)
					.setTitle("输入错误")
					.setMessage("用户名不能为空！")
					.setCancelable(false)
					.setPositiveButton("确定", new LoginEmptyUserDialogListener(this))
					.show();
			activity.userNameInput.requestFocus();
		}
		// 验证密码不为空
		else if ("".equals(activity.loginPassword)) {
			new AlertDialog.Builder(activity)
					.setTitle("输入错误")
					.setMessage("密码不能为空！")
					.setCancelable(false)
					.setPositiveButton("确定", new LoginEmptyPwdDialogListener(this))
					.show();
			activity.passwordInput.requestFocus();
		} 
		else {
			// 代码为 14417 时限制号码归属
			if (NetworkClient.schoolCode.trim().equals("14417")
					&& LoginActivity.isShortPhoneNumber(activity.loginName.trim())
					&& !LoginActivity.isLongPhoneNumber(activity.loginName.trim())) {
				// This is reached only when the trimmed school code is 14417 and the trimmed name
				// passes isShortPhoneNumber but fails isLongPhoneNumber; the return stops every
				// login path below.
				new AlertDialog.Builder(activity)
						.setTitle("输入错误")
						.setMessage("仅限奎屯本地联通号使用。")
						.setCancelable(false)
						.setPositiveButton("确定", new LoginRegionDialogListener(this))
						.show();
				return;
			}

			// 根据用户代码和学校代码选择登录方式
			if (NetworkClient.schoolCode.equals("10537")) {
				activity.requestXzLogin(activity.loginName, activity.loginPassword,
						activity.appContext);
			} else if (NetworkClient.schoolCode.equals("12884")) {
				activity.checkLoginAndUpdate(activity.loginName, activity.loginPassword,
						activity.appContext);
			} else if (NetworkClient.schoolCode.equals("13520")
					|| NetworkClient.schoolCode.equals("111111")
					|| NetworkClient.schoolCode.equals("222222")
					|| NetworkClient.schoolCode.equals("66899")) {
				// For these four codes, a new LoadingDialog replaces any earlier one in
				// activity.callback before it is shown.
				activity.callback = new LoadingDialog(activity, activity);
				activity.callback.showLoadingDialog();
			} else {
				// For any other school, app type APP_MH logs in as code 12884 does, and every
				// other app type shows the loading dialog.
				if (NetworkClient.appType.equals("APP_MH")) {
					activity.checkLoginAndUpdate(activity.loginName, activity.loginPassword,
							activity.appContext);
				} else {
					activity.callback = new LoadingDialog(activity, activity);
					activity.callback.showLoadingDialog();
				}
			}
		}
	}
}
