/*
 * When the dialog button is pressed, copies the activity's stored opinion text into the form field
 * whose view tag equals opinionField.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.widget.EditText;

final class DealFillTagDialogListener implements
    DialogInterface.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealFillTagDialogListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {
    // If the field is missing (the lookup returns null) or is not an EditText, the line throws,
    // and the catch turns that into a silent no-op.
    try {
      ((EditText) activity.formLayout.findViewWithTag(activity.opinionField)).setText(activity.opinion);
    }
    catch (Exception e) {
    }
  }
}
