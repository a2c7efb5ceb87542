/*
 * Applies list updates on the handler's thread according to the message code. Code 0 ends a
 * pull-to-refresh, 1 ends a load-more after a page fetch, and any other code goes to the base
 * Handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class GzCxListHandler extends Handler
{
  final GetZgzCxListActivity activity;

  GzCxListHandler(GetZgzCxListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 0) {
      activity.listView.onRefreshComplete();
      return;
    }
    if (message.what == 1) {
      // A page result of "0" is not shown, but the adapter is still notified and the load-more
      // state is still cleared.
      if (!activity.endDate.trim().equals("0")) {
        activity.showList(activity.endDate);
      }
      activity.adapter.notifyDataSetChanged();
      activity.listView.onLoadMoreComplete();
      return;
    }
    super.handleMessage(message);
  }
}
