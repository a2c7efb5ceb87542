/*
 * Handles the JSON reply of an update request for the login flow. It turns on
 * NetworkClient.isDebug and builds an AppUpdateInfo from values cached on the login activity
 * together with the reply, which becomes the menu data. It stores that object as the activity's
 * currentUser and calls onComplete to carry the flow on. The progress dialog passed in is then
 * dismissed if it is still showing.
 */
package com.dorlalia.activity_common;

import android.app.ProgressDialog;

import org.json.JSONObject;

import com.android.volley.Response;
import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.util.NetworkClient;

final class LoginUpdateListener implements Response.Listener {

	private final LoginAuthResponseListener loginListener;

	private final ProgressDialog progressDialog;

	LoginUpdateListener (final LoginAuthResponseListener loginListener,
			final ProgressDialog progressDialog) {
		this.loginListener = loginListener;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		jsonObject.toString();
		if (jsonObject != null) {
			NetworkClient.isDebug = true;
			// 用户信息对象
			AppUpdateInfo user = new AppUpdateInfo();
			// The user code, password and user type are copied from cachedCode, cachedLevel and
			// cachedSubject as they stand on the activity.
			user.setUserCode(loginListener.activity.cachedCode);
			user.setAction("update");
			user.setPassword(loginListener.activity.cachedLevel);
			user.setUserType(loginListener.activity.cachedSubject);
			user.setMenuData(jsonObject);
			loginListener.activity.currentUser = user;
			// 单独调用方法处理数据
			loginListener.activity.onComplete();
		}
		if (progressDialog.isShowing()
				&& progressDialog != null) {
			progressDialog.dismiss();
		}

	}

}
