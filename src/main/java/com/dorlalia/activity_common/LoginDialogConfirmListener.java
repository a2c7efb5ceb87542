/*
 * Dialog button handler that ends the application by passing the login activity's appContext to
 * AppUtils.exitApplication when it is pressed.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

import com.dorlalia.util.AppUtils;

final class LoginDialogConfirmListener implements android.content.DialogInterface.OnClickListener {

	private final LoginActivity activity;
	
	LoginDialogConfirmListener(final LoginActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.exitApplication(activity.appContext);
	}

}
