/*
 * Background step of load-more: advances the activity's page number, fetches that page, keeps it
 * in lastResult unless it is "0", then posts message 1 for GbglNdListHandler.
 */
package com.dorlalia.activity_common.office;

final class GbglNdListLoader
  implements Runnable
{
  final GetGbglNdGzjhListActivity owner;

  GbglNdListLoader(GetGbglNdGzjhListActivity paramGetGbglNdGzjhListActivity)
  {
    this.owner = paramGetGbglNdGzjhListActivity;
  }

  @Override
  public final void run()
  {
    // pageIndex is held as a decimal string, so "3" becomes "4"; a non-numeric value throws
    // NumberFormatException.
    this.owner.pageIndex = ""+(1 + Integer.valueOf(this.owner.pageIndex).intValue());
    String str = this.owner.getListData();
    synchronized (str)
    {
      this.owner.lastResult = "";
      if (!str.trim().equals("0"))
        this.owner.lastResult = str;
    }
    this.owner.handler.sendEmptyMessage(1);
  }
}
