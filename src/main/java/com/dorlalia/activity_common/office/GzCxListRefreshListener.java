/*
 * Reloads the query list when a selection callback reports selected as false. A value of true
 * leaves the list unchanged.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class GzCxListRefreshListener implements SelectionCallback
{
  final GetZgzCxListActivity activity;

  GzCxListRefreshListener(GetZgzCxListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSelectionChanged(Object item, boolean selected)
  {
    // debug message, built but never written out
    String tag = GetZgzCxListActivity.logTag;
    String message = "notify" + selected;
    if (!selected) activity.reload();

  }
}
