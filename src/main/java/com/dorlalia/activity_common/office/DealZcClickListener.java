/*
 * Starts the "zc" action. The action tag goes to the activity first, and then a new loading dialog
 * replaces the one held in dataSource and is shown.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class DealZcClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealZcClickListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View button)
  {
    activity.actionType = "zc";
    activity.dataSource = new LoadingDialog(activity);
    activity.dataSource.showLoadingDialog();
  }
}
