package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DropDownCancelListener5
  implements DialogInterface.OnClickListener
{
  final DropDownClickListener2 host;

  DropDownCancelListener5(DropDownClickListener2 paramDropDownClickListener2)
  {
    this.host = paramDropDownClickListener2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
