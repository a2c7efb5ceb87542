/*
 * Volley error callback kept with a LoginAuthResponseListener; on a failed request it builds the
 * error's string form and discards it, so nothing is shown, logged or retried.
 */
package com.dorlalia.activity_common;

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
	}

}
