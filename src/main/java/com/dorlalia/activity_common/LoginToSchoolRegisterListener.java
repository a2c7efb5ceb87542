/*
 * Dialog button handler that opens the SchoolRegister screen and then finishes the login activity,
 * which removes it from the back stack beneath registration.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginToSchoolRegisterListener implements android.content.DialogInterface.OnClickListener {

	private final LoginActivity activity;
	
	LoginToSchoolRegisterListener (final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, SchoolRegister.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
