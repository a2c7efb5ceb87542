/*
 * Submits feedback from the logged-in feedback screen. An empty input gets a non-cancelable alert
 * and the input is refocused. Otherwise the user id and type come from UserSession.current and the
 * school code from LoginActivity.schoolConfig. The form is posted to the same endpoint used before
 * login. The reply chooses a success, failure or error alert, and each alert's listener receives
 * this object.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录后反馈提交监听器
 */
final class FeedbackSubmitListener implements View.OnClickListener {
	final LoginAfterFeedbackActivity activity;
	
	FeedbackSubmitListener(LoginAfterFeedbackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		String feedbackContent = activity.feedbackInput.getText().toString();

		// 验证反馈内容不为空
		if ("".equals(feedbackContent)) {
			new AlertDialog.Builder(activity)
					.setTitle("提交内容为空")
					.setMessage("提交反馈信息不能为空！")
					.setCancelable(false)
					.setPositiveButton("确定", new FeedbackEmptyDialogListener(this))
					.show();
			activity.feedbackInput.requestFocus();
		} else {
			try {
				// 构建请求参数
				Map<String, String> params = new HashMap<String, String>();
				params.put("hidOption", "ADD");
				// UserSession.current must be set by login; if it is null, the
				// NullPointerException is caught below and shown as a connection error.
				params.put("customer_id", UserSession.current.getUserId());

				// 根据用户类型设置参数
				params.put("customer_type",
						UserSession.current.getUserType().equalsIgnoreCase("TEA") ? "T" : "S");
				params.put("feedback_centent", StringUtil.encode(feedbackContent));
				params.put("xxdm", LoginActivity.schoolConfig.getSchoolDm());

				// 提交反馈
				String serviceUrl = NetworkClient.mpServerUrl
						+ "/wap/mp_customerfeedbackAction.do";
				String result = HttpClient3.post(serviceUrl, params);

				if ("success".equals(result)) {
					// 提交成功
					new AlertDialog.Builder(activity)
							.setTitle("提交成功")
							.setMessage("你的建议已成功提交！")
							.setCancelable(false)
							.setPositiveButton("确定", new FeedbackSuccessDialogListener(this))
							.show();
				} else if ("failure".equals(result)) {
					// 提交失败
					new AlertDialog.Builder(activity)
							.setTitle("提交失败")
							.setMessage("提交服务器失败！")
							.setCancelable(false)
							.setPositiveButton("确定", new FeedbackFailureDialogListener(this))
							.show();
				}
			} catch (Exception e) {
				// 异常处理
				new AlertDialog.Builder(activity)
						.setTitle("提交失败")
						.setMessage("服务器连接发生异常！")
						.setCancelable(false)
						.setPositiveButton("确定", new FeedbackErrorDialogListener(this))
						.show();
			}
		}
	}
}
