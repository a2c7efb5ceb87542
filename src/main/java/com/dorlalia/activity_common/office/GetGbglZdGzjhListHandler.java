/*
 * Handler for GetGbglZdGzjhListActivity's list view. Message 0 ends a refresh. Message 1, which
 * GetGbglZdGzjhListRefreshTask posts after fetching a page, renders searchText unless it is "0",
 * then notifies the adapter and ends the load-more state.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class GetGbglZdGzjhListHandler extends Handler {

    final GetGbglZdGzjhListActivity activity;

    GetGbglZdGzjhListHandler(GetGbglZdGzjhListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.listView.onRefreshComplete();
        } else if (message.what == 1) {
            // A new page has been fetched
            if (!activity.searchText.trim().equals("0")) {
                activity.renderList(activity.searchText);
            }
            // The adapter is notified and load-more ended whether or not anything was rendered.
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadMoreComplete();
        } else {
            super.handleMessage(message);
        }
    }
}
