/*
 * Does nothing on click, because the dialog's button dismisses the dialog by itself.
 */
package com.dorlalia.activity_common.oa.file_explorer;

import android.content.DialogInterface;

final class EmptyClickListener
  implements DialogInterface.OnClickListener
{
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
