/*
 * Runs a password-change screen for the signed-in user from UserSession.current. onCreate binds
 * the three password fields and attaches listener objects to the submit and cancel buttons. There
 * are two request paths. In the first, getResult calls reqData, which picks a backend from
 * NetworkClient.appType, and onComplete parses the string from dataLoader as JSON. In the second,
 * submitPasswordChange sends a Volley GET request whose listeners receive the progress dialog.
 * Both paths read the oldPassword and newPassword fields directly, so these must hold the entered
 * values before either path runs.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.service.account.ChangePwdRequest;
import com.dorlalia.service.account.ChangePwdUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends KingoActivity
{
	Context context;
	EditText newPasswordEdit;
	EditText oldPasswordEdit;
	EditText confirmPasswordEdit;
	Button submitButton;
	Button cancelButton;
	String oldPassword;
	String newPassword;
	String confirmPassword;
	static String TAG = "UpdatePasswordActivity";
	com.dorlalia.util.LoadingDialog dataLoader;

	/*
	 * 服务器请求函数，返回结果中state为1或2表示成功
	 */
	private String reqData() {
		// Stays empty if an IOException is caught, so callers get an empty string rather than
		// null; onComplete then fails to parse it and only prints the stack trace.
		String serviceCode = "";
		// 服务端接口地址
		String serviceInfo = "";

		try {
			// In every branch, loginState "1" returns a success literal without contacting any
			// server. Otherwise "APP_MH" posts form fields to the CAS endpoint, "APP_OA" uses
			// ChangePwdRequest, and any other appType returns whatever ChangePwdUrl.getUrl gives.
			if (com.dorlalia.util.NetworkClient.appType.equals("APP_MH")) {
				if (com.dorlalia.util.NetworkClient.loginState.equals("1")) {
					// org.json accepts single-quoted strings, and state "1" is one of the two
					// values onComplete treats as success.
					return "{'state':'1'}";
				}

				serviceInfo = com.dorlalia.util.NetworkClient.casServerUrl + "/cas/mpChangePassword";
				Map map = new HashMap();
				map.put("usertype",
						com.dorlalia.model.UserSession.current.getUserType().toLowerCase());
				map.put("userid", com.dorlalia.model.UserSession.current.getUserId());
				map.put("oldpwd", this.oldPassword);
				map.put("newpwd", this.newPassword);
				serviceCode = com.dorlalia.util.NetworkClient.postText(serviceInfo, map);
			} else if (com.dorlalia.util.NetworkClient.appType.equals("APP_OA")) {
				if (com.dorlalia.util.NetworkClient.loginState.equals("1")) {
					return "{'state':'1'}";
				}

				// ChangePwdRequest is configured through static setters, so all three values must
				// be set before send reads them.
				ChangePwdRequest.setLoginId(com.dorlalia.model.UserSession.current.getUserId());
				ChangePwdRequest.setOldPw(this.oldPassword);
				ChangePwdRequest.setNewPw(this.newPassword);
				serviceCode = ChangePwdRequest.send();
			} else {
				if (com.dorlalia.util.NetworkClient.loginState.equals("1")) {
					return "{'state':'1'}";
				}

				serviceCode = ChangePwdUrl.getUrl();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return serviceCode;
	}

	public final void submitPasswordChange(Context context){

		// Each call builds a new queue, and the cancel listener is handed this same queue. In the
		// URL, only the two passwords go through Uri.encode; for example, a user type "STU" is
		// sent as "stu".
		RequestQueue mQueue = Volley.newRequestQueue(context);

		//服务端接口地址
		String url = com.dorlalia.util.NetworkClient.casServerUrl + "/cas/mpChangePassword?usertype="+com.dorlalia.model.UserSession.current.getUserType().toLowerCase()+"&userid="+com.dorlalia.model.UserSession.current.getUserId()+"&oldpwd="+Uri.encode(this.oldPassword)+"&newpwd="+Uri.encode(this.newPassword);

		final ProgressDialog pDialog = ProgressDialog.show(context,"请稍后...","正在加载...");
		pDialog.setCancelable(true);
		pDialog.setOnCancelListener(new ChangePasswordCancelDialogListener(this, mQueue));

		JsonObjectRequest mStringRequest = new JsonObjectRequest(url,
				new ChangePasswordResponseListener(this, pDialog),new ChangePasswordErrorListener(this, pDialog));

		// The first timeout is 50000 ms, with one retry and a backoff multiplier of 1.0. The retry
		// also waits 50 s, so the error listener may fire after about 100 s.
		mStringRequest.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));

		// The tag is the activity stored in onCreate, so it is null if this runs before onCreate.
		mStringRequest.setTag(this.context);
		mQueue.add(mStringRequest);
	}
	/*
	 * 数据加载完毕
	 */
	@Override
	public final void onComplete() {
		// For example, "{'state':'2'}" shows the success dialog and "{'state':'0'}" shows the
		// wrong-old-password dialog. A reply without a state key throws JSONException, which is
		// only printed, so no dialog appears.
		String serviceCode = dataLoader.getResult().toString().trim();
		try {
			JSONObject jsonObject = new JSONObject(serviceCode);
			if (("1".equals(jsonObject.getString("state")))
					|| ("2".equals(jsonObject.getString("state")))) {
				new AlertDialog.Builder(UpdatePasswordActivity.this)
						.setTitle("修改成功").setMessage("密码修改成功！")
						.setCancelable(false)
						.setPositiveButton("确定", new ChangePasswordLogoutListener(this))
						.show();
			} else
				new AlertDialog.Builder(UpdatePasswordActivity.this)
						.setTitle("输入错误").setMessage("旧密码输入错误！")
						.setCancelable(false)
						.setPositiveButton("确定", new ChangePasswordNoticeListener(this))
						.show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 线程类
	 */
	@Override
	public final Object getResult() {
		// Returns the raw reply string from reqData unchanged, so any network call it makes blocks
		// the calling thread.
		return reqData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.passwordupdate2);

		this.titleView.setText("修改密码");
		// Kept as a field because submitPasswordChange tags its request with it.
		this.context = this;
		
		((TextView) findViewById(R.id.lbloldPassword)).setText("旧     密     码");
		((TextView) findViewById(R.id.lblnewPassworld)).setText("新     密     码");
		((TextView) findViewById(R.id.lblnewPassworld2)).setText("确认新密码");

		this.oldPasswordEdit = ((EditText) findViewById(R.id.oldPassword));

		this.newPasswordEdit = ((EditText) findViewById(R.id.newPassworld));

		this.confirmPasswordEdit = ((EditText) findViewById(R.id.newPassworld2));

		this.submitButton = ((Button) findViewById(R.id.btntijiao));
		this.cancelButton = ((Button) findViewById(R.id.btnquxiao));

		// 绑定监听事件
		this.submitButton.setOnClickListener(new ChangePasswordClickListener(this));
		this.cancelButton.setOnClickListener(new ChangePasswordCancelListener(this));
	}
}
