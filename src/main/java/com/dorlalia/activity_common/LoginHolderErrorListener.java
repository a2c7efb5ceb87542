/*
 * Volley error callback for a request made from the login screen. When the request fails, it hides
 * the loading indicator held by the LoadingDialogHelper so the screen does not stay blocked. The
 * error's string form is built and then dropped.
 */
package com.dorlalia.activity_common;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class LoginHolderErrorListener implements Response.ErrorListener {

	private final LoginActivity activity;
	private final LoadingDialogHelper holder;
	private final Context context;
	
	LoginHolderErrorListener (final LoginActivity activity, final LoadingDialogHelper holder, final Context context) {
		this.activity = activity;
		this.holder = holder;
		this.context = context;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.toString();
		holder.hideLoading();
		
	}

}
