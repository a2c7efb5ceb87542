/*
 * Runs messages for the login screen on this Handler's thread: what 0 passes the String obj to
 * LoginActivity.showUpdateNotification, what 1 shows obj as a long Toast, and any other what is
 * ignored.
 */
package com.dorlalia.activity_common;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LoginHandler extends Handler {

	private final LoginActivity activity;
	
	LoginHandler (final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LoginActivity.showUpdateNotification(activity, (String) msg.obj);
			break;
		case 1:
			Toast.makeText(activity, (CharSequence) msg.obj, Toast.LENGTH_LONG).show();
		}
	}

}
