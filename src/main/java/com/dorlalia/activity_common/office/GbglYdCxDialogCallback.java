/*
 * Refresh callback given to the AnchorPopup opened by GbglYdCxDialogClickListener; it reaches
 * through that listener to GetGbglYdGzjhCxActivity, sets action to "action_getlist", and shows a
 * new LoadingDialog stored in dataLoader.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class GbglYdCxDialogCallback
  implements RefreshCallback
{
  final GbglYdCxDialogClickListener owner;

  GbglYdCxDialogCallback(GbglYdCxDialogClickListener paramGbglYdCxDialogClickListener)
  {
    this.owner = paramGbglYdCxDialogClickListener;
  }

  @Override
  public final void onRefresh()
  {
    this.owner.owner.action = "action_getlist";
    this.owner.owner.dataLoader = new LoadingDialog(this.owner.owner.context, this.owner.owner);
    this.owner.owner.dataLoader.showLoadingDialog();
  }
}
