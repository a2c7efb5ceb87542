/*
 * Loads the next page of the query list off the main thread, then hands the result to the handler
 * with message 1.
 */
package com.dorlalia.activity_common.office;

final class GzCxListPageRunnable implements Runnable
{
  final GetZgzCxListActivity activity;

  GzCxListPageRunnable(GetZgzCxListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // statusFilter serves as a page counter stored as text, so "2" becomes "3". Non-numeric text
    // throws NumberFormatException.
    activity.statusFilter = "" + (Integer.valueOf(activity.statusFilter) + 1);
    String data = activity.requestData();
    synchronized (data) {
      activity.endDate = "";
      // A reply of "0" means no data, and in that case endDate stays empty.
      if (!data.trim().equals("0")) {
        activity.endDate = data;
      }
    }
    activity.handler.sendEmptyMessage(1);
  }
}
