/*
 * Selection callback for GetZgzTjActivity whose onSelectionChanged leaves the activity and its
 * state untouched whatever the selection value.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class GzTjRefreshListener implements SelectionCallback
{
  final GetZgzTjActivity activity;

  GzTjRefreshListener(GetZgzTjActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSelectionChanged(Object item, boolean selected)
  {
    // debug message, built but never written out
    String message = "notify" + selected;
  }
}
