/*
 * Main-thread handler for the message list. A what of 0 ends a pull-to-refresh. A what of 1
 * appends the page text a load task left in listTitle, unless that text is "0", then refreshes the
 * adapter and ends load-more.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class SendMessageListHandler extends Handler {
	final GetSendMessageListActivity activity;

    SendMessageListHandler(GetSendMessageListActivity getSendMessageListActivity) {
        this.activity = getSendMessageListActivity;
    }

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 0) {
			this.activity.listView.onRefreshComplete();
		} else if (message.what == 1) {
			if (!this.activity.listTitle.trim().equals("0")) {
				this.activity.populateList(
						this.activity.listTitle);
			}
			this.activity.adapter.notifyDataSetChanged();
			this.activity.listView.onLoadMoreComplete();
		} else {
			super.handleMessage(message);
		}
	}

}
