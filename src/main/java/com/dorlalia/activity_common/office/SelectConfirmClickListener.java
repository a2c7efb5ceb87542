/*
 * Confirm button handler: it returns the select activity's pending text under the "result" extra
 * with result code 0, then finishes the activity. The activity's context must be an Activity for
 * both casts to succeed.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SelectConfirmClickListener implements View.OnClickListener {

	final OaSelectActivity activity;

	SelectConfirmClickListener(OaSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();

		String msg = "result=" + activity.pendingText;
		intent.putExtra("result", activity.pendingText);

		((Activity) activity.context).setResult(0, intent);
		((Activity) activity.context).finish();
	}
}
