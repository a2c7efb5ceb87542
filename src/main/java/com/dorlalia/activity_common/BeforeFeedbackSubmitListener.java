/*
 * Validates and submits feedback from the pre-login feedback screen. A click requires a selected
 * school and then non-empty text. If either is missing, it shows a non-cancelable alert and
 * refocuses the input. Otherwise it posts the form with HttpClient3 and shows a success, failure
 * or connection-error alert, whose button listener is given this object as owner.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.model.CodeItem;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录前反馈提交监听器
 */
final class BeforeFeedbackSubmitListener implements View.OnClickListener {
	/**
	 * Supplies the input, the selected school and goBack; the dialog listeners reach the activity
	 * through this field.
	 */
	final LoginBeforeFeedbackActivity activity;
	
	BeforeFeedbackSubmitListener(LoginBeforeFeedbackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		String feedbackContent = activity.feedbackInput.getText().toString();

		// 验证学校选择
		if (activity.selectedSchool == null) {
			new AlertDialog.Builder(activity)
					.setTitle("提交内容为空")
					.setMessage("提交学校名称不能为空！")
					.setCancelable(false)
					.setPositiveButton("确定", new BeforeFeedbackNoSchoolDialogListener(this))
					.show();
			activity.feedbackInput.requestFocus();
		}
		// 验证反馈内容不为空
		else if ("".equals(feedbackContent)) {
			new AlertDialog.Builder(activity)
					.setTitle("提交内容为空")
					.setMessage("提交反馈信息不能为空！")
					.setCancelable(false)
					.setPositiveButton("确定", new BeforeFeedbackEmptyDialogListener(this))
					.show();
			activity.feedbackInput.requestFocus();
		} else {
			try {
				// 构建请求参数
				Map<String, String> params = new HashMap<String, String>();
				params.put("hidOption", "ADD");
				params.put("customer_id", "");
				params.put("customer_type", "0");
				params.put("feedback_centent", StringUtil.encode(feedbackContent));
				// The school code comes from the selected entry's value cast to CodeItem; any
				// other value type throws ClassCastException, which the catch below reports as a
				// connection-error alert.
				params.put("xxdm", ((CodeItem) activity.selectedSchool.getValue()).getCode());

				// 提交反馈
				String serviceUrl = NetworkClient.mpServerUrl
						+ "/wap/mp_customerfeedbackAction.do";
				String result = HttpClient3.post(serviceUrl, params);

				// Only the exact replies "success" and "failure" open a dialog; any other reply,
				// including null, shows nothing.
				if ("success".equals(result)) {
					// 提交成功
					new AlertDialog.Builder(activity)
							.setTitle("提交成功")
							.setMessage("你的建议已成功提交！")
							.setCancelable(false)
							.setPositiveButton("确定", new BeforeFeedbackSuccessDialogListener(this))
							.show();
				} else if ("failure".equals(result)) {
					// 提交失败
					new AlertDialog.Builder(activity)
							.setTitle("提交失败")
							.setMessage("提交服务器失败！")
							.setCancelable(false)
							.setPositiveButton("确定", new BeforeFeedbackFailureDialogListener(this))
							.show();
				}
			} catch (Exception e) {
				// 异常处理
				new AlertDialog.Builder(activity)
						.setTitle("提交失败")
						.setMessage("服务器连接发生异常！")
						.setCancelable(false)
						.setPositiveButton("确定", new BeforeFeedbackErrorDialogListener(this))
						.show();
			}
		}
	}
}
