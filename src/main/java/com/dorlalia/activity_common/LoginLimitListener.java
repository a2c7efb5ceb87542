/*
 * Reads the loginlimit and loginlimitmsg fields from a JSON reply, trims them, and stores them in
 * NetworkClient's static fields, where later code can read them.
 */
package com.dorlalia.activity_common;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.dorlalia.util.NetworkClient;

final class LoginLimitListener implements Response.Listener {

	private final LoginActivity activity;
	
	LoginLimitListener (final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		jsonObject.toString();
		try {
			// If loginlimit is missing, getString throws before loginlimitmsg is read, so neither
			// field changes. If only loginlimitmsg is missing, loginLimit has already been
			// updated.
			NetworkClient.loginLimit = jsonObject.getString("loginlimit").trim();
			NetworkClient.loginLimitMessage = jsonObject.getString("loginlimitmsg").trim();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
