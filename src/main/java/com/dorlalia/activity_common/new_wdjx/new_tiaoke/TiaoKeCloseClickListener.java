/*
 * Click listener for a close control that passes the tap to the activity's handleBack, so the back
 * behaviour stays in one place on the activity.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.view.View;

final class  TiaoKeCloseClickListener implements View.OnClickListener
{
   TiaoKeCloseClickListener( TiaoKeInfoActivity paramTiaoKeInfoActivity )
   {
      this.activity = paramTiaoKeInfoActivity;
   }

   // ---------------------------------------------------- public methods

   @Override
   public final void onClick( View view )
   {
      this.activity.handleBack();
   }

   // ------------------------------------------------------ data members

   /** 调课申请窗体 */
   final TiaoKeInfoActivity activity;
}
