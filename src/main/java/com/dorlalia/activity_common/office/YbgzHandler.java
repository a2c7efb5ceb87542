/*
 * Main-thread handler for GetYbgzActivity. Message 0 ends pull-to-refresh. Message 1 passes url to
 * loadList unless it is "0", notifies the adapter and ends load-more. Other codes go to Handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class YbgzHandler extends Handler {
	final GetYbgzActivity activity;

	YbgzHandler(GetYbgzActivity ybgzactivity) {
		activity = ybgzactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 0)
			activity.listView.onRefreshComplete();
		else if (message.what == 1) {
			if (!activity.url.trim().equals("0")) {
				activity.loadList(activity.url);
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onLoadMoreComplete();
		} else
			super.handleMessage(message);
	}
}
