/*
 * Validates the school name typed in SchoolRegister: a blank name shows a non-cancelable warning
 * dialog, otherwise it records the action type and shows a loading dialog.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.util.LoadingDialog;

/**
 * 寻找学校点击监听器 
 */
final class SchoolSearchListener implements View.OnClickListener {
	final SchoolRegister activity;
	
	SchoolSearchListener(SchoolRegister activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 获取输入的学校名称
		String searchText = activity.schoolNameText.getText().toString();

		// 验证输入不为空
		if (searchText == null || searchText.trim().length() == 0) {
			// Because of trim, whitespace-only input also lands here; the dialog cannot be
			// cancelled, only closed by its button.
			new AlertDialog.Builder(activity)
				.setTitle("请输入要查询的学校名称")
				.setMessage("学校名称不能为空！")
				.setCancelable(false)
				.setPositiveButton("确定", new ServerDialogCloseListener(this))
				.show();
			return;
		}

		// 开始加载服务信息
		activity.actionType = "obtainServiceInfo";
		activity.dataLoader = new LoadingDialog(activity);
		activity.dataLoader.showLoadingDialog();
	}
}
