/*
 * Save button of the category dialog: it shows the handler's current category name on its button,
 * sets mode to 2, and starts a new loading dialog with the handler as its second argument.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DbgzTransferCategoryConfirmListener
  implements DialogInterface.OnClickListener
{
  final DbgzTransferCategoryClickListener host;

  DbgzTransferCategoryConfirmListener(DbgzTransferCategoryClickListener paramDbgzTransferCategoryClickListener)
  {
    this.host = paramDbgzTransferCategoryClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.host.host.categoryButton.setText(this.host.host.category.getName());
    this.host.host.mode = 2;
    this.host.host.loader = new LoadingDialog(this.host.host.activity, this.host.host);
    this.host.host.loader.showLoadingDialog();
  }
}
