/*
 * Volley success callback for a login request that returns a String. It dismisses the loading
 * dialog first. It then hands the response and the value captured at construction to the
 * activity's handleLoginResponse.
 */
package com.dorlalia.activity_common;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class LoginResponseListener implements Response.Listener {

	private final LoginActivity activity;
	private final LoadingDialogHelper holder;
	private final String value;
	
	LoginResponseListener (final LoginActivity activity, final LoadingDialogHelper holder, final String value) {
		this.activity = activity;
		this.holder = holder;
		this.value = value;
	}
	
	@Override
	public void onResponse(Object jsonObject) {
		// The cast expects a String payload; any other type throws ClassCastException before the
		// loading dialog is dismissed.
		String response = (String) jsonObject;
		response.toString();
		holder.dismissLoading();
		activity.handleLoginResponse(response, value);
	}

}
