/*
 * Finishes list updates for GetLcjkActivity. Message 0 ends a pull-to-refresh. Message 1 loads the
 * stored result unless it is "0", then refreshes the adapter and ends load-more.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class LcjkMessageHandler extends Handler {
	final GetLcjkActivity activity;
	LcjkMessageHandler(final GetLcjkActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.listView.onRefreshComplete();
		} else if (msg.what == 1) {
			if (!activity.result.trim().equals("0")) {
				activity.loadList(activity.result);
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onLoadMoreComplete();
		} else {
			super.handleMessage(msg);
		}
	}
}
