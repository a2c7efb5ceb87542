/*
 * Sends the user back to the request screen by calling the activity's backToSqActivity when the
 * attached view is clicked.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class GzTjClickListener implements View.OnClickListener
{
  final GetZgzTjActivity activity;

  GzTjClickListener(GetZgzTjActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View button)
  {
    activity.backToSqActivity();
  }
}
