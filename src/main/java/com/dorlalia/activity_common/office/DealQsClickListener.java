/*
 * Click handler for the GetZbgzDealActivity. It sets the activity's pending action type to "qs",
 * then creates a LoadingDialog for that activity, stores it in dataSource and shows it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class DealQsClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealQsClickListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View badge)
  {
    activity.actionType = "qs";
    activity.dataSource = new LoadingDialog(activity);
    activity.dataSource.showLoadingDialog();
  }
}
