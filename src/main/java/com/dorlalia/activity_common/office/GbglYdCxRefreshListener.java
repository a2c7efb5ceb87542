/*
 * Reacts to selection changes for GetGbglYdGzjhCxActivity: a false flag sets action to
 * "action_getlist" and shows a new LoadingDialog stored in dataLoader, while a true flag changes
 * nothing.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class GbglYdCxRefreshListener
  implements SelectionCallback
{
  final GetGbglYdGzjhCxActivity owner;

  GbglYdCxRefreshListener(GetGbglYdGzjhCxActivity paramGetGbglYdGzjhCxActivity)
  {
    this.owner = paramGetGbglYdGzjhCxActivity;
  }

  @Override
  public final void onSelectionChanged(Object paramObject, boolean paramBoolean)
  {
    String str = GetGbglYdGzjhCxActivity.logTag;
    String localMessage = "notify" + paramBoolean;
    // Only the false case reloads, so a change reported with true leaves the current data as it
    // is.
    if (!paramBoolean)
    {
      this.owner.action = "action_getlist";
      this.owner.dataLoader = new LoadingDialog(this.owner.context, this.owner);
      this.owner.dataLoader.showLoadingDialog();
    }
  }
}
