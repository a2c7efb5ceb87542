/*
 * Asks the user, through a dialog that cannot be cancelled, whether they agree. The answer buttons
 * go to listeners that keep a back-reference to this object so they can write into its input
 * field.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class DealAgreeClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  EditText input;

  public DealAgreeClickListener(GetZbgzDealActivity activity,
      EditText input)
  {
    this.activity = activity;
    this.input = input;
  }

  @Override
  public final void onClick(View button)
  {
    // Cancelling is turned off, so the dialog can only be closed with one of its two buttons. The
    // message says 1 means agree and 0 means disagree.
    new AlertDialog.Builder(activity).setTitle("是否同意").setMessage(
        "1为同意，0为不同意！").setCancelable(false).setPositiveButton("同意",
        new DealAgreeYesListener(this)).setNegativeButton("不同意",
        new DealAgreeNoListener(this)).show();
  }
}
