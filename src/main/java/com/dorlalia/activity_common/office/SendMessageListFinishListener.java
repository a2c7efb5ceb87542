/*
 * On refresh, hands the activity's contact back to the caller under the "result" extra with
 * RESULT_CANCELED and finishes the activity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class SendMessageListFinishListener implements RefreshCallback {
	final GetSendMessageActivity activity;

	SendMessageListFinishListener(GetSendMessageActivity getSendMessageActivity) {
		this.activity = getSendMessageActivity;
	}
	
	@Override
	public final void onRefresh() {
		Intent resultIntent = new Intent();
		// activityContext is cast to Activity below, so it must be one.
		resultIntent.putExtra("result", this.activity.contact);
		((Activity)this.activity.activityContext).setResult(Activity.RESULT_CANCELED, resultIntent);
		((Activity)this.activity.activityContext).finish();
	}

}
