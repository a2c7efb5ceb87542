/*
 * Click handler for the positive button of the under-construction alert in ExternalLinkMenu; it
 * keeps its owner but does nothing, so the button just dismisses the dialog.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class ExternalLinkDialogListener
  implements DialogInterface.OnClickListener
{
  ExternalLinkDialogListener(ExternalLinkMenu paramLinkMenu)
  {
    this.owner = paramLinkMenu;
  }

  private final ExternalLinkMenu owner;

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
