/*
 * Click handler with the same action as RegisterClickListener: each click calls returnToLogin on
 * the registration activity.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class RegisterRetryListener implements View.OnClickListener {
	final SchoolRegister activity;
	
	RegisterRetryListener(SchoolRegister activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.returnToLogin();
	}
}
