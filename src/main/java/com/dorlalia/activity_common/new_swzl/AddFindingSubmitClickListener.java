/*
 * Validates the finding form on submit and starts loading only when the form passes. Over-length
 * content and blank fields each raise a one-button alert. Otherwise a loading dialog is created on
 * the activity and shown.
 */
package com.dorlalia.activity_common.new_swzl;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.util.AppUtils;
import com.dorlalia.util.LoadingDialog;

/***
 * 新增拾物信息提交监听器
 */
final class AddFindingSubmitClickListener implements View.OnClickListener {

	final AddFindingActivity activity;

	AddFindingSubmitClickListener(AddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Length is measured with the app's display-length rule on the trimmed content and
		// compared to the activity's maxLength, so a length of exactly maxLength passes.
		if (AppUtils.getDisplayLength(activity.contentEdit.getText().toString()
				.trim()) > activity.maxLength) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setPositiveButton("确定",
					new AddFindingLimitDialogListener(this));
			builder.setTitle("超过" + activity.maxLength + "字符限制！");
			builder.show();
		} else {
			// This runs only after the length test, so over-long text reports the limit first even
			// when the phone is blank.
			if (activity.contentEdit.getText().toString().trim().equals("")
					|| activity.phoneEdit.getText().toString().trim()
							.equals("")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setPositiveButton("确定",
						new AddFindingFieldsDialogListener(this));
				builder.setTitle("请填写联系号码和信息内容！");
				builder.show();
			} else {
				// The dialog is stored on the activity, which is also passed as its second
				// argument.
				activity.dataSource = new LoadingDialog(activity,
						activity);
				activity.dataSource.showLoadingDialog();
			}
		}
	}
}
