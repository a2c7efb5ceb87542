/*
 * Receives selection-change callbacks for GetOaTzggSendMessageActivity. The handler only builds a
 * tag and a message string in local variables and changes no state.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SendMessageNotifyListener implements SelectionCallback {
	final GetOaTzggSendMessageActivity activity;

    SendMessageNotifyListener(GetOaTzggSendMessageActivity tzggSendMessageActivity) {
        activity = tzggSendMessageActivity;
    }

	@Override
	public final void onSelectionChanged(Object object, boolean flag) {
		String TAG = GetOaTzggSendMessageActivity.logTag;
		String msg = "notify" + flag;
	}

}
