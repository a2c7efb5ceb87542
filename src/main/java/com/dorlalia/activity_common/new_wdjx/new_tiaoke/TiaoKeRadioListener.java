/*
 * Turns the form's adjustment checkboxes on or off according to which radio button is selected in
 * the group.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.widget.RadioGroup;

import com.dorlalia.activity_common.R;

final class TiaoKeRadioListener implements RadioGroup.OnCheckedChangeListener
{
   TiaoKeRadioListener( TiaoKeInfoActivity paramTiaoKeInfoActivity )
   {
      this.activity = paramTiaoKeInfoActivity;
   }

   // ---------------------------------------------------- public methods

   @Override
   public final void onCheckedChanged( RadioGroup paramRadioGroup, int paramInt )
   {
      // Reads the group's current selection, not the callback argument. With tingkeradio chosen,
      // tempCheck is also unchecked, while the other three keep their checked state but are
      // disabled.
      if( paramRadioGroup.getCheckedRadioButtonId() == R.id.tingkeradio )
      {
         this.activity.tempCheck.setChecked( false );
         this.activity.tempCheck.setEnabled( false );
         this.activity.sectionCheck.setEnabled( false );
         this.activity.locationCheck.setEnabled( false );
         this.activity.teacherCheck.setEnabled( false );
      }
      else
      {
         // Any other selection, including a cleared group whose id is -1, enables all four boxes
         // again without changing their checked state.
         this.activity.tempCheck.setEnabled( true );
         this.activity.sectionCheck.setEnabled( true );
         this.activity.locationCheck.setEnabled( true );
         this.activity.teacherCheck.setEnabled( true );
      }
   }

   // ------------------------------------------------------ data members

   /** 调课申请主窗体 */
   final TiaoKeInfoActivity activity;
}
