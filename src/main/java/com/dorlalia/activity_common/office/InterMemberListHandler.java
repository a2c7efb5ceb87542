/*
 * Finishes list view updates on the handler's thread for the activity it holds: message 0 ends a
 * pull-down refresh, message 1 binds loaded text and ends a load-more, and any other message goes
 * to the base Handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class InterMemberListHandler extends Handler {
	final GetZxxxInterMemberListActivity activity;

	InterMemberListHandler(GetZxxxInterMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0x00) {//下拉刷新
			activity.listView.onRefreshComplete();
		} else if (msg.what == 0x01) {//上拉获取
			// Binding is skipped only when title trims to "0"; the adapter is notified and the
			// load-more footer closed either way.
			if (!activity.title.trim().equals("0")) {
				// 把从后台得到的数据查询出来
				activity.bindMembers(activity.title);
			}
			
			activity.adapter.notifyDataSetChanged();
			activity.listView.onLoadMoreComplete();
		} else {
			super.handleMessage(msg);
		}
	}
}
