/*
 * Finishes list updates for GetGbglNdGzjhListActivity on the handler's thread: message 0 ends a
 * pull-to-refresh, and message 1 ends a load-more whose text GbglNdListLoader stored in
 * lastResult.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class GbglNdListHandler extends Handler
{
  final GetGbglNdGzjhListActivity owner;

  GbglNdListHandler(GetGbglNdGzjhListActivity paramGetGbglNdGzjhListActivity)
  {
    this.owner = paramGetGbglNdGzjhListActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 0)
    {
      this.owner.listView.onRefreshComplete();
      return;
    }
    if (paramMessage.what == 1)
    {
      // A trimmed "0" is not parsed, but the adapter is still notified and the load-more state
      // still ended.
      if (!this.owner.lastResult.trim().equals("0"))
        this.owner.fillList(this.owner.lastResult);
      this.owner.adapter.notifyDataSetChanged();
      this.owner.listView.onLoadMoreComplete();
      return;
    }
    super.handleMessage(paramMessage);
  }
}
