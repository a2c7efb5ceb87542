/*
 * Main-thread handler for this variant of the publish list. A what of 0 ends a pull-to-refresh. A
 * what of 1 appends the page text in extraText, unless it is "0", then refreshes the adapter and
 * ends load-more.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class TzggPublishListTjzdHandler extends Handler {
	final GetOaTzggPublishListActivity_tjzd activity;

    TzggPublishListTjzdHandler(GetOaTzggPublishListActivity_tjzd tzggPublishListTjzdActivity) {
        activity = tzggPublishListTjzdActivity;
    }

	@Override
	public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.listView.onRefreshComplete();
        } else if (message.what == 1) {
            if (!activity.extraText.trim().equals("0")) {
                GetOaTzggPublishListActivity_tjzd.appendListData(activity, activity.extraText);
            }
            activity.listAdapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        } else {
            super.handleMessage(message);
        }
	}

}
