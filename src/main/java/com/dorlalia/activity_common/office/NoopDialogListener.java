/*
 * Dialog button handler whose click does nothing; it holds an AttachmentOpenListener reference
 * that the click never uses.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class NoopDialogListener
  implements DialogInterface.OnClickListener
{
  final AttachmentOpenListener owner;

  NoopDialogListener(AttachmentOpenListener paramAttachmentOpenListener)
  {
    this.owner = paramAttachmentOpenListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
