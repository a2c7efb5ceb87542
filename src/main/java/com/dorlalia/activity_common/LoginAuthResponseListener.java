/*
 * Handles the server's reply to a login check. When "flag" is "0", it stores the entered username,
 * password and role on the activity and queues a menu request. That request is answered by
 * LoginUpdateListener, or by LoginAuthErrorListener on failure, and both reuse this object's
 * dialog and activity. Any other flag, or a reply lacking "usercode" or "type", closes the dialog
 * and shows a login-failed alert.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorlalia.util.NetworkClient;

final class LoginAuthResponseListener implements Response.Listener {

	/**
	 * Package-visible along with progressDialog so LoginAuthErrorListener can close the dialog and
	 * show its alert on this activity.
	 */
	final LoginActivity activity;
	private final String username;
	private final String password;
	private final RequestQueue requestQueue;
	final ProgressDialog progressDialog;

	LoginAuthResponseListener (final LoginActivity activity, final String username,
			final String password, final RequestQueue requestQueue, final ProgressDialog progressDialog) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.requestQueue = requestQueue;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		jsonObject.toString();
		String suss = "";
		if (jsonObject != null) {
			String code = null;
			try {
				// A readable "flag" sets the shared NetworkClient.isDebug to true; if it is
				// missing, isDebug becomes false and suss stays empty, which leads to the failure
				// branch.
				suss = jsonObject.getString("flag");
				NetworkClient.isDebug = true;

			} catch (Exception e) {
				NetworkClient.isDebug = false;
			}
			try {
				// Throws when "usercode" is absent, jumping to the catch below, which alerts but
				// keeps the saved auto-login data.
				code = jsonObject.getString("usercode");
				if (suss != null && "0".equals(suss)) {
					activity.cachedCode = username;
					activity.cachedLevel = password;
					// A type of "TEA" maps to identity "TE" and any other type to "XS"; the
					// identity becomes roleId in the menu URL.
					activity.cachedIdentity = jsonObject.getString("type").equals("TEA") ? "TE" : "XS";
					activity.cachedSubject = jsonObject.getString("type");
					
					String url = null;
					url = NetworkClient.mpServerUrl + "/wap/wapController.jsp?action=mobileMenus"
							+ "&xxdm=" + NetworkClient.schoolCode + "&roleId=" + activity.cachedIdentity
							+ "&cardType=" + NetworkClient.schoolName;
					JsonObjectRequest request = new JsonObjectRequest(url, 
							new LoginUpdateListener(this, this.progressDialog), 
							new LoginAuthErrorListener(this));
					// 50000 ms timeout, one retry, backoff multiplier 1.
					request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
					request.setTag(activity.appContext);
					requestQueue.add(request);
				} else {
					if (progressDialog.isShowing()
							&& progressDialog != null) {
						progressDialog.dismiss();
					}
					AlertDialog.Builder b = new AlertDialog.Builder(
							activity);
					b.setTitle("非法登录").setMessage("用户名或密码错误！")
							.setCancelable(false)
							.setPositiveButton("确定", new AuthFailDialogListener(LoginAuthResponseListener.this))
							.show();
					activity.userNameInput.setFocusable(true);
					SharedPreferences.Editor editor = activity.appContext.getSharedPreferences("pref_login_auto", Context.MODE_PRIVATE).edit();
	                editor.clear();
	                editor.commit();
				}
			} catch (Exception e) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				new AlertDialog.Builder(activity).setTitle("非法登录").setMessage("用户名或密码错误！")
						.setCancelable(false)
						.setPositiveButton("确定", new AuthFailDialogListener(LoginAuthResponseListener.this))
						.show();
			}
		}
	}

}
