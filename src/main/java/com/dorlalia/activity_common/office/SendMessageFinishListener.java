/*
 * On refresh, returns the selected contact to the caller under the "result" extra with
 * RESULT_CANCELED, then closes the activity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class SendMessageFinishListener implements RefreshCallback {
	final GetOaTzggSendMessageActivity activity;

    SendMessageFinishListener(GetOaTzggSendMessageActivity tzggSendMessageActivity) {
        activity = tzggSendMessageActivity;
    }

	@Override
	public final void onRefresh() {
		Intent resultIntent = new Intent();
		// The activity's context is cast to Activity below, so it must be one.
		resultIntent.putExtra("result", activity.selectedContact);
		((Activity) activity.context).setResult(Activity.RESULT_CANCELED, resultIntent);
		((Activity) activity.context).finish();
	}

}
