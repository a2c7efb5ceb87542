/*
 * Click handler that leaves the pre-login feedback screen by calling the activity's goBack on
 * every click.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class BeforeFeedbackClickListener implements View.OnClickListener {
	final LoginBeforeFeedbackActivity activity;
	
	BeforeFeedbackClickListener(LoginBeforeFeedbackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.goBack();
	}
}
