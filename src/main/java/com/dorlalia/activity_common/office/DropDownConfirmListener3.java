package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DropDownConfirmListener3
  implements DialogInterface.OnClickListener
{
  final DropDownClickListener2 host;

  DropDownConfirmListener3(DropDownClickListener2 paramDropDownClickListener2)
  {
    this.host = paramDropDownClickListener2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.host.host.categoryButton.setText(this.host.host.category.getName());
    this.host.host.mode = 2;
    this.host.host.loader = new LoadingDialog(this.host.host.activity, this.host.host);
    this.host.host.loader.showLoadingDialog();
  }
}
