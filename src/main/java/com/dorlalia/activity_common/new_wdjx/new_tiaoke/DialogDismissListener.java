/*
 * Dialog button listener that keeps a reference to the adjustment form activity; its click handler
 * has an empty body, so pressing the button adds no action beyond what the dialog itself does.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.content.DialogInterface;

final class  DialogDismissListener implements DialogInterface.OnClickListener
{
   DialogDismissListener( TiaoKeInfoActivity paramTiaoKeInfoActivity )
   {
      this.activity = paramTiaoKeInfoActivity;
   }

   // ---------------------------------------------------- public methods

   @Override
   public final void onClick( DialogInterface dialogInterface, int paramInt )
   {
      // nothing to do
   }

   // ------------------------------------------------------ data members

   /** 调课申请窗体 */
   final TiaoKeInfoActivity activity;
}
