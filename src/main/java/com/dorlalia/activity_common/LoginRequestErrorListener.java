/*
 * Handles a failed login request by closing the given progress dialog and showing a "failed to
 * connect to server" alert with a plain OK button; unlike LoginAuthErrorListener, it takes the
 * activity and dialog directly.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginRequestErrorListener implements Response.ErrorListener {

	private final LoginActivity activity;
	private final ProgressDialog progressDialog;
	
	LoginRequestErrorListener (final LoginActivity activity, final ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.toString();
		progressDialog.dismiss();
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("连接服务器失败！")
				.setPositiveButton("确定", null).show();
	}

}
