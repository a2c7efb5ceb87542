/*
 * Opens an AnchorPopup picker anchored to the stored input field, whichever view was actually
 * clicked, so the picker appears beside the field it belongs to.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.widget.AnchorPopup;

public final class DealPickerClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  private EditText input;

  public DealPickerClickListener(GetZbgzDealActivity activity, EditText input)
  {
    this.activity = activity;
    this.input = input;
  }

  @Override
  public final void onClick(View badge)
  {
    AnchorPopup picker = new AnchorPopup(activity);
    picker.show(input);
  }
}
