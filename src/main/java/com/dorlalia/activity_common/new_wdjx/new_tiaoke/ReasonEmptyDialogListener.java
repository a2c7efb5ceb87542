/*
 * Dialog button listener that keeps a reference to its enclosing submit listener; its click
 * handler has an empty body, so the button adds no action beyond the dialog's own behaviour.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.content.DialogInterface;

final class ReasonEmptyDialogListener implements DialogInterface.OnClickListener
{
   ReasonEmptyDialogListener( TiaoKeSubmitListener paramTiaoKeSubmitListener )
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

   /**
    * 外部类
    */
   final TiaoKeSubmitListener owner;
}
