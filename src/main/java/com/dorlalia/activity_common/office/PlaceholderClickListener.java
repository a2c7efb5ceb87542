/*
 * Dialog button handler bound to a DbgzTransferHandler whose onClick is empty, so the button press
 * causes no action of its own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class PlaceholderClickListener implements
		DialogInterface.OnClickListener {
  final DbgzTransferHandler owner;

  PlaceholderClickListener(DbgzTransferHandler paramDbgzTransferHandler) {
    this.owner = paramDbgzTransferHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
