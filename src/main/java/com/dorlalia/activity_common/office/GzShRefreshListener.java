/*
 * Selection callback for GetZgzShActivity. When a selection is cleared, it sets the activity's
 * action to "action_getlist", then builds a LoadingDialog from the activity's context and the
 * activity itself and shows it.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class GzShRefreshListener implements SelectionCallback
{
  final GetZgzShActivity activity;

  GzShRefreshListener(GetZgzShActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSelectionChanged(Object item, boolean selected)
  {
    // debug message, built but never written out
    String message = "notify" + selected;
    // Selecting an item does nothing; only clearing a selection starts the reload.
    if (!selected) {
      activity.action = "action_getlist";
      activity.loader = new LoadingDialog(activity.context, activity);
      activity.loader.showLoadingDialog();
    }
  }
}
