/*
 * Volley error callback for a login request that only turns the error into a string and discards
 * it; no message, retry or state change follows.
 */
package com.dorlalia.activity_common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginRequestErrorListener implements Response.ErrorListener {

	private final LoginActivity activity;
	
	LoginRequestErrorListener (final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.toString();
	}

}
