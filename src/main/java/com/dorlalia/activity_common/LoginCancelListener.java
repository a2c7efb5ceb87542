/*
 * When the dialog it is attached to is cancelled, it cancels every request in the Volley queue
 * that is tagged with the login activity's appContext. Replies to those requests are then no
 * longer delivered.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

import com.android.volley.RequestQueue;

final class LoginCancelListener implements DialogInterface.OnCancelListener {

	private final LoginActivity activity;
	private final RequestQueue requestQueue;
	
	LoginCancelListener (final LoginActivity activity, final RequestQueue requestQueue) {
		this.activity = activity;
		this.requestQueue = requestQueue;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		requestQueue.cancelAll(activity.appContext);
	}

}
