/*
 * Finishes list view updates on the handler's thread: message 0 ends a pull-down refresh, message
 * 1 shows loaded text and ends a load-more, and any other message goes to the base Handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class ZxxxHandler extends Handler {
	final GetZxxxActivity activity;

	ZxxxHandler(GetZxxxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0x00) {//下拉刷新
			activity.dynamicListView.onRefreshComplete();
		} else if (msg.what == 0x01) {//上拉获取
			// Showing is skipped only when dataString trims to "0"; the adapter is notified either
			// way.
			if (!activity.dataString.trim().equals("0")){
				// 把从后台得到的数据查询出来
				activity.showMessages(activity.dataString);
			}

			activity.adapter.notifyDataSetChanged();
			activity.dynamicListView.onLoadMoreComplete();
		} else {
			super.handleMessage(msg);
		}
	}
}
