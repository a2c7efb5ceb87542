/*
 * Handles the school search button on the pre-login feedback screen. Every click clears and resets
 * the top area, then either warns that the name is empty or shows a loading dialog stored in the
 * activity.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlalia.util.LoadingDialog;

/**
 * 学校查询按钮监听器
 */
final class SchoolQueryListener implements View.OnClickListener {
	final LoginBeforeFeedbackActivity activity;
	
	SchoolQueryListener(LoginBeforeFeedbackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		// 获取学校名字
		String schoolName = activity.schoolNameInput.getText().toString();
		
		// 清空顶部区域
		activity.topArea = (LinearLayout) activity.findViewById(R.id.jiaocai_topArea);
		activity.topArea.removeAllViews();
		activity.resetTopArea();
		
		// 检查学校名字是否为空
		if (schoolName == null || schoolName.trim().length() == 0) {
			new AlertDialog.Builder(activity)
					.setTitle("请输入要查询的学校名称")
					.setMessage("学校名称不能为空！")
					.setCancelable(false)
					.setPositiveButton("确定", new SchoolQueryEmptyDialogListener(this))
					.show();
		} else {
			// 显示加载对话框
			activity.loadingDialog = new LoadingDialog(activity);
			activity.loadingDialog.showLoadingDialog();
		}
	}
}
