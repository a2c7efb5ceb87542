/*
 * Finishes list updates for GetGbglYdGzjhListActivity on the handler's thread: message 0 ends a
 * pull-to-refresh, and message 1 ends a load-more using the text in selectedValue.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;

final class GbglYdListHandler extends Handler
{
  final GetGbglYdGzjhListActivity owner;

  GbglYdListHandler(GetGbglYdGzjhListActivity paramGetGbglYdGzjhListActivity)
  {
    this.owner = paramGetGbglYdGzjhListActivity;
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
      // A trimmed "0" is not parsed, but the adapter is still notified and load-more still ended;
      // selectedValue must be non-null here.
      if (!this.owner.selectedValue.trim().equals("0"))
        this.owner.parseItems(this.owner.selectedValue);
      this.owner.adapter.notifyDataSetChanged();
      this.owner.listView.onLoadMoreComplete();
      return;
    }
    super.handleMessage(paramMessage);
  }
}
