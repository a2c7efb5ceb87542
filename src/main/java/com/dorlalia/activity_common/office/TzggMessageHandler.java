/*
 * Applies notice list updates through the activity's handler. Message 3 rebinds the existing
 * noticeList and ends a refresh. Message 4 appends the page sent by TzggLoadTask and ends
 * load-more. Both notify the adapter first, and other codes are ignored.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class TzggMessageHandler extends Handler  {
	final GetOaTzggActivity activity;

	TzggMessageHandler(final GetOaTzggActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:

			activity.listAdapter.setItems(activity.noticeList);
			activity.listAdapter.notifyDataSetChanged();
			activity.dynamicListView.onRefreshComplete();
			break;
		case 4:
			// Get the most recent list of data
			List newList = (List) msg.obj;
			synchronized (activity.noticeList) {
				// Just add the new data to the list
				if (newList.size() > 0) {
					activity.noticeList.addAll(newList);
				}
			}
			// Empty pages skip the append but still rebind and end load-more, so the list view
			// never stays stuck loading.
			activity.listAdapter.setItems(activity.noticeList);
			activity.listAdapter.notifyDataSetChanged();
			activity.dynamicListView.onLoadMoreComplete();
			break;
		default:
			break;
		}
	}
}
