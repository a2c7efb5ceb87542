/*
 * Reloads the owning review activity's list in response to a selection callback: it switches the
 * owner's action to the list-fetch value and shows a new loading dialog built on the owner's
 * context.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class GbglNdShRefreshListener
  implements SelectionCallback
{
  final GetGbglNdGzjhShActivity owner;

  GbglNdShRefreshListener(GetGbglNdGzjhShActivity paramGetGbglNdGzjhShActivity)
  {
    this.owner = paramGetGbglNdGzjhShActivity;
  }

  @Override
  public final void onSelectionChanged(Object paramObject, boolean paramBoolean)
  {
    String localMessage = "notify" + paramBoolean;
    // Only a false flag triggers the reload; a true flag leaves the owner's action and loader as
    // they were.
    if (!paramBoolean)
    {
      this.owner.action = "action_getlist";
      this.owner.loader = new LoadingDialog(this.owner.context, this.owner);
      this.owner.loader.showLoadingDialog();
    }
  }
}
