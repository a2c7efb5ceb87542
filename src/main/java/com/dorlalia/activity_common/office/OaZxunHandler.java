/*
 * Main-thread handler that pushes the activity's shared item list into its adapter and then tells
 * the list view which operation finished. Message 3 follows a full reload and only re-binds the
 * list. Message 4 follows a page load and first appends the page carried in msg.obj. Other what
 * codes are ignored.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class OaZxunHandler extends Handler {
	final GetOaZxunActivity activity;

	OaZxunHandler(GetOaZxunActivity zxunActivity) {
		activity = zxunActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// list reloaded
			case 3:
				String TAG = GetOaZxunActivity.logTag;
				String s = "mDataArrays.size()" + activity.items.size();
                activity.listAdapter.setItems(activity.items);
                activity.listAdapter.notifyDataSetChanged();
                activity.dynamicListView.onRefreshComplete();
				break;
			// next page loaded
			case 4:
				List newList = (List) msg.obj;
				// Appends while holding the list's lock, so other code that synchronizes on the
				// list does not see it half-updated.
				synchronized (activity.items) {
					if (newList.size() > 0) {
                        activity.items.addAll(newList);
					}
				}
				String TAG1 = GetOaZxunActivity.logTag;
				String s1 = "mDataArrays.size()" + activity.items.size();
                activity.listAdapter.setItems(activity.items);
                activity.listAdapter.notifyDataSetChanged();
                activity.dynamicListView.onLoadMoreComplete();
				break;
		}
	}
}
