/*
 * Click handler with the same action as the back button: each click calls goBack on the pre-login
 * feedback activity.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class BeforeFeedbackRetryListener implements View.OnClickListener {
	final LoginBeforeFeedbackActivity activity;
	
	BeforeFeedbackRetryListener(LoginBeforeFeedbackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.goBack();
	}
}
