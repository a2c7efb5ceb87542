/*
 * Dialog button listener that does nothing itself, so pressing the button only closes the dialog.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DealNoopDialogListener implements
    DialogInterface.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealNoopDialogListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {

  }
}
