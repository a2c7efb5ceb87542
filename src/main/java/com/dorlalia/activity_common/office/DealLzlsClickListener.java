/*
 * Starts the "lzls" action. The action tag is written to the activity first, and then a new
 * loading dialog replaces whatever dataSource held and is shown.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class DealLzlsClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealLzlsClickListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View badge)
  {
    activity.actionType = "lzls";
    activity.dataSource = new LoadingDialog(activity);
    activity.dataSource.showLoadingDialog();
  }
}
