/*
 * Click handler that returns from school registration to login by calling the activity's
 * returnToLogin.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
	final SchoolRegister activity;
	
	RegisterClickListener(SchoolRegister activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.returnToLogin();
	}
}
