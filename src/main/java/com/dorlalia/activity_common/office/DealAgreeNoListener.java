/*
 * Handles the disagree button of the agree dialog by writing "0" into the parent's input field,
 * which matches the dialog's rule that 0 means disagree.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DealAgreeNoListener implements
    DialogInterface.OnClickListener
{
  final DealAgreeClickListener parent;

  DealAgreeNoListener(DealAgreeClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {
    parent.input.setText("0");
  }
}
