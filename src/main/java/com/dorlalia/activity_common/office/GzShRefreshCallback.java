/*
 * Asks the review screen to fetch its list again. The action is set to "action_getlist" first, and
 * then a new loading dialog built with the activity is shown.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class GzShRefreshCallback implements RefreshCallback
{
  final GetZgzShActivity activity;

  GzShRefreshCallback(GetZgzShActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh()
  {
    activity.action = "action_getlist";
    activity.loader = new LoadingDialog(activity.context, activity);
    activity.loader.showLoadingDialog();
  }
}
