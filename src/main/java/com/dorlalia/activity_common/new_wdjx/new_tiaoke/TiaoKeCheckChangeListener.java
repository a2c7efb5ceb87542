/*
 * Reacts to the four adjustment checkboxes on the form, told apart by view id. Checking a box
 * opens the activity's managed dialog whose id equals that checkbox's id. Unchecking writes the
 * matching static AdjustInfo field back into the related view: weeks, sections, classroom or
 * teacherName.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.widget.CompoundButton;

import com.dorlalia.activity_common.R;
import com.dorlalia.data.AdjustInfo;

final class  TiaoKeCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
   TiaoKeCheckChangeListener( TiaoKeInfoActivity paramTiaoKeInfoActivity )
   {
      this.activity = paramTiaoKeInfoActivity;
   }

   // ---------------------------------------------------- public methods

   @Override
   public final void onCheckedChanged( CompoundButton paramCompoundButton, boolean paramBoolean )
   {
      /**
       * 调整周次
       */
      if( paramCompoundButton.getId() == R.id.tiaokeinfozhouciCheck )
      {
         // The checkbox id doubles as the dialog id given to showDialog, so the activity's
         // onCreateDialog has to handle these same ids.
         if( paramBoolean == true )
         {
            this.activity.showDialog( R.id.tiaokeinfozhouciCheck );
         }
         else
         {
            // Unchecking drops any value chosen through the dialog by putting the AdjustInfo field
            // back into the view.
            this.activity.weekView.setText( AdjustInfo.weeks );
         }
      }
      /**
       * 调整节次
       */
      else if( paramCompoundButton.getId() == R.id.tiaokeinfojieciCheck )
      {
         if( paramBoolean == true )
         {
            this.activity.showDialog( R.id.tiaokeinfojieciCheck );
         }
         else
         {
            this.activity.sectionView.setText( AdjustInfo.sections );
         }
      }
      /**
       * 调整地点
       */
      else if( paramCompoundButton.getId() == R.id.tiaokeinfodidianCheck )
      {
         if( paramBoolean == true )
         {
            this.activity.showDialog( R.id.tiaokeinfodidianCheck );
         }
         else
         {
            this.activity.locationView.setText( AdjustInfo.classroom );
         }
      }
      /**
       * 调整教师
       */
      else if( paramCompoundButton.getId() == R.id.tiaokeinfojiaoshiCheck )
      {
         if( paramBoolean == true )
         {
            this.activity.showDialog( R.id.tiaokeinfojiaoshiCheck );
         }
         else
         {
            this.activity.teacherView.setText( AdjustInfo.teacherName );
         }
      }
   }

   // ------------------------------------------------------ data members

   /** 调课申请窗体 */
   final TiaoKeInfoActivity activity;
}
