/*
 * Main-thread handler for the publish list. A what of 0 ends a pull-to-refresh. A what of 1
 * appends the page text in extraText, unless it is "0", then refreshes the adapter and ends
 * load-more.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class TzggPublishListHandler extends Handler {
	final GetOaTzggPublishListActivity activity;

    TzggPublishListHandler(GetOaTzggPublishListActivity tzggPublishListActivity) {
        activity = tzggPublishListActivity;
    }

	@Override
	public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.listView.onRefreshComplete();
        } else if (message.what == 1) {
            if (!activity.extraText.trim().equals("0")) {
                GetOaTzggPublishListActivity.appendListData(activity, activity.extraText);
            }
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        } else {
            super.handleMessage(message);
        }
	}

}
