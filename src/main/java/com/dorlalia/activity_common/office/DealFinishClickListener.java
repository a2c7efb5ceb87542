/*
 * Ends the owning activity with finish as soon as the attached view is clicked, with no prompt in
 * between.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class DealFinishClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealFinishClickListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View button)
  {
    activity.finish();
  }
}
