/*
 * Back button of the category selection dialog: it only closes the dialog, so a category already
 * set by an item click stays on the handler while the button text is not updated.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DbgzTransferCategoryCancelListener
  implements DialogInterface.OnClickListener
{
  final DbgzTransferCategoryClickListener host;

  DbgzTransferCategoryCancelListener(DbgzTransferCategoryClickListener paramDbgzTransferCategoryClickListener)
  {
    this.host = paramDbgzTransferCategoryClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
