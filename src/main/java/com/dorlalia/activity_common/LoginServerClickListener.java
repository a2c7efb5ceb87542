/*
 * Click handler that exits the whole application through AppUtils, passing the login activity's
 * stored context.
 */
package com.dorlalia.activity_common;

import android.view.View;

import com.dorlalia.util.AppUtils;

final class LoginServerClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginServerClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		AppUtils.exitApplication(activity.appContext);
	}
}
