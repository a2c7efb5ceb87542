/*
 * Volley error callback that only calls toString on the error, so a failed request leaves the
 * activity and the screen unchanged.
 */
package com.dorlalia.activity_common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginVersionErrorListener implements Response.ErrorListener {

	private final LoginActivity activity;
	
	LoginVersionErrorListener (final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.toString();
	}

}
