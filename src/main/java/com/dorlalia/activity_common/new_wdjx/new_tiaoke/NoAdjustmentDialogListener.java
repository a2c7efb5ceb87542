/*
 * Dialog button listener bound to the submit listener that creates it; its click handler has an
 * empty body, so pressing the button adds no action beyond what the dialog does.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.content.DialogInterface;

final class NoAdjustmentDialogListener implements DialogInterface.OnClickListener
{
   NoAdjustmentDialogListener( TiaoKeSubmitListener paramTiaoKeSubmitListener )
   {
      this.owner = paramTiaoKeSubmitListener;
   }

   // ---------------------------------------------------- public methods

   @Override
   public final void onClick( DialogInterface dialogInterface, int paramInt )
   {
      // nothing to do
   }

   // ------------------------------------------------------ data members

   final TiaoKeSubmitListener owner;
}
