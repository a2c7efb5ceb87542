/*
 * Ends the owning activity with finish when a dialog button using this listener is pressed, so
 * that choice leads straight out of the screen.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DealFinishDialogListener implements
    DialogInterface.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealFinishDialogListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {
    activity.finish();
  }
}
