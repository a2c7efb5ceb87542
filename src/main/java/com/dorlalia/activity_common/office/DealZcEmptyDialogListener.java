/*
 * Dialog button listener tied to a GetZbgzDealActivity; its click callback is empty, so the button
 * triggers no action of its own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DealZcEmptyDialogListener implements
    DialogInterface.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealZcEmptyDialogListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {

  }
}
