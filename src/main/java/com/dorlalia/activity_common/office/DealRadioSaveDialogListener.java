/*
 * Dialog confirm handler that copies the tag of whichever radio button is checked in the
 * activity's radioGroup into the parent listener's input field.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

final class DealRadioSaveDialogListener implements
    DialogInterface.OnClickListener
{
  final DealRadioChoiceClickListener parent;

  DealRadioSaveDialogListener(DealRadioChoiceClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int button)
  {
    int checkedId = parent.activity.radioGroup.getCheckedRadioButtonId();
    // A value of -1 means no button is checked, so the input is left as it was.
    if (checkedId != -1) {
      RadioButton rad = (RadioButton) parent.activity.rootView.findViewById(checkedId);
      String content = rad.getTag().toString().trim();
      // A blank or whitespace-only tag is skipped, so any earlier value in the input stays.
      if (!"".equals(content)) {
        parent.input.setText(content);
      }
    }
  }
}
