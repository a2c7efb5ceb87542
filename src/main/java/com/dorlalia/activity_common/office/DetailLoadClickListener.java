/*
 * Handles a click by creating a new LoadingDialog for the owning GetDbgzDetailActivity, storing it
 * in the activity's loadingDialog field, and showing it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class DetailLoadClickListener
  implements View.OnClickListener
{
  final GetDbgzDetailActivity owner;

  DetailLoadClickListener(GetDbgzDetailActivity paramGetDbgzDetailActivity)
  {
    this.owner = paramGetDbgzDetailActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.loadingDialog = new LoadingDialog(this.owner);
    this.owner.loadingDialog.showLoadingDialog();
  }
}
