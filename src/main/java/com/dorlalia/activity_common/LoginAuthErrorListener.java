/*
 * Handles a failed request in the login flow: it closes the progress dialog held by the paired
 * LoginAuthResponseListener and shows a "failed to connect to server" alert on that listener's
 * activity.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginAuthErrorListener implements Response.ErrorListener {

	private final LoginAuthResponseListener loginListener;
	
	LoginAuthErrorListener (final LoginAuthResponseListener loginListener) {
		this.loginListener = loginListener;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.toString();
		loginListener.progressDialog.dismiss();
		new AlertDialog.Builder(loginListener.activity).setTitle("提示").setMessage("连接服务器失败！")
				.setPositiveButton("确定", null).show();
	}

}
