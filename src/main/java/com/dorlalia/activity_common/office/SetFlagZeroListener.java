/*
 * Dialog button handler that, whichever button is pressed, writes "0" into the inputField of the
 * GetDbgzDealAgreeClickListener it was built with.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class SetFlagZeroListener
  implements DialogInterface.OnClickListener
{
  final GetDbgzDealAgreeClickListener owner;

  SetFlagZeroListener(GetDbgzDealAgreeClickListener paramGetDbgzDealAgreeClickListener)
  {
    this.owner = paramGetDbgzDealAgreeClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.inputField.setText("0");
  }
}
