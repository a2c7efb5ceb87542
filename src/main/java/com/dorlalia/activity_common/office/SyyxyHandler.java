/*
 * Main-thread handler for GetYbgz_syyxy_Activity's list. Message 0 ends a pull-to-refresh. Message
 * 1 loads items from action unless it is "0", refreshes the adapter and ends load-more. Any other
 * code goes to the base Handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class SyyxyHandler extends Handler {
	final GetYbgz_syyxy_Activity activity;

	SyyxyHandler(GetYbgz_syyxy_Activity syyxy_Activity) {
		activity = syyxy_Activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 0)
			activity.listView.onRefreshComplete();
		else if (message.what == 1) {
			if (!activity.action.trim().equals("0")) {
				activity.loadItems(activity.action);
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onLoadMoreComplete();
		} else {
			super.handleMessage(message);
		}
	}
}
