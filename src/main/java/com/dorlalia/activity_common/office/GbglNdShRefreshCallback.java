/*
 * Refresh handler for GetGbglNdGzjhShActivity: sets action to "action_getlist", then builds a
 * LoadingDialog from the activity's context and the activity itself, stores it in loader and shows
 * it.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class GbglNdShRefreshCallback
  implements RefreshCallback
{
  final GetGbglNdGzjhShActivity owner;

  GbglNdShRefreshCallback(GetGbglNdGzjhShActivity paramGetGbglNdGzjhShActivity)
  {
    this.owner = paramGetGbglNdGzjhShActivity;
  }

  @Override
  public final void onRefresh()
  {
    this.owner.action = "action_getlist";
    this.owner.loader = new LoadingDialog(this.owner.context, this.owner);
    this.owner.loader.showLoadingDialog();
  }
}
