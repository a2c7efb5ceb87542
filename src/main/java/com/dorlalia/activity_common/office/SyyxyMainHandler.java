/*
 * Main-thread handler for GetYbgz_syyxy_main_Activity. Message 0 ends a pull-to-refresh on
 * listView2. Message 1 loads items from dataString unless it is "0", notifies listAdapter and ends
 * load-more. Other codes fall through to Handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class SyyxyMainHandler extends Handler {
	final GetYbgz_syyxy_main_Activity activity;
	SyyxyMainHandler(GetYbgz_syyxy_main_Activity syyxyMainActivity) {
		activity = syyxyMainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0)
			activity.listView2.onRefreshComplete();
		else if (msg.what == 1) {
			if (!activity.dataString.trim().equals("0")) {
				activity.loadItems(activity.dataString);
			}
			activity.listAdapter.notifyDataSetChanged();
			activity.listView2.onLoadMoreComplete();

		} else {
			super.handleMessage(msg);
		}
	}
}
