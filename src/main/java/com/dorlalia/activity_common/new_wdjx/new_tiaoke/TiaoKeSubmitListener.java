/*
 * Validates the schedule-adjustment form on the held activity and, if it passes, packs the form's
 * values into a map of string request parameters for ScheduleAdjustPost, then opens a loading
 * dialog on the activity. A blank reason, or adjust mode with no item checked, instead shows an
 * alert that cannot be cancelled and sends nothing. The map mixes encoded form input with the
 * original lesson values from AdjustInfo's static fields and the credentials of the current
 * UserSession.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.data.AdjustInfo;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.ScheduleAdjustPost;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class TiaoKeSubmitListener implements View.OnClickListener
{
   TiaoKeSubmitListener( TiaoKeInfoActivity paramTiaoKeInfoActivity )
   {
      this.activity = paramTiaoKeInfoActivity;
   }

   @Override
   public final void onClick( View paramView )
   {
      // Keys are the parameter names, and each key is written at most once on either path, so no
      // value is overwritten.
      Map map = new HashMap();

      /**
       * 获取调课原因及不为空检查
       */
      String str = this.activity.reasonEdit.getText().toString();
      // The trim applies only to this test, so a reason made only of whitespace counts as empty,
      // while a padded reason is still sent untrimmed as bz.
      if( ( str != null ) && ( !"".equals( str.trim() ) ) )
      {
         /**
          * 如果是调课,则做项目是否为空校验
          */
         if( this.activity.adjustRadio.isChecked() )
         {
            /**
             * 调整项目为空,不允许提交申请
             */
            if( !this.activity.weekCheck.isChecked() && !this.activity.sectionCheck.isChecked() && !this.activity.locationCheck.isChecked() && !this.activity.teacherCheck.isChecked() )
            {
               // Adjust mode with none of week, section, location or teacher checked shows the
               // alert and returns before any parameter is sent.
               AlertDialog.Builder
                     builder = new AlertDialog.Builder( this.activity ).setTitle( "信息不完整" ).setMessage( "你没有调整任何项目！" ).setCancelable( false ).setPositiveButton( "确定", new NoAdjustmentDialogListener( this ) );
               builder.show();
               return;
            }
            /**
             * 是否临时调课
             */
            map.put( "tk_flag", "1" );
            // tk_flag and tingk_flag are always opposite: adjust mode sends 1 and 0, the other
            // mode sends 0 and 1. lstk_flag follows tempCheck only in adjust mode.
            map.put( "tingk_flag", "0" );
            if( activity.tempCheck.isChecked() )
            {
               map.put( "lstk_flag", "1" );
            }
            else
            {
               map.put( "lstk_flag", "0" );
            }
            /**
             * 检查改为
             */
            if( activity.weekCheck.isChecked() )
            {
               // Only checked items send a new value. For example, with only sectionCheck ticked,
               // the map gets tk_jc but no tk_zc, tk_jsm or tk_js.
               map.put( "tk_zc", StringUtil.encode( activity.weekView.getText().toString() ) );
            }
            if( activity.sectionCheck.isChecked() )
            {
               map.put( "tk_jc", StringUtil.encode( activity.sectionView.getText().toString() ) );
            }
            if( activity.locationCheck.isChecked() )
            {
               map.put( "tk_jsm", StringUtil.encode( activity.locationView.getText().toString() ) );
            }
            if( activity.teacherCheck.isChecked() )
            {
               map.put( "tk_js", StringUtil.encode( activity.teacherView.getText().toString() ) );
            }
         }
         else
         {
            // The other mode skips the item checks, forces lstk_flag to 0 and always sends the
            // week text as tk_zc, whatever weekCheck shows.
            map.put( "lstk_flag", "0" );
            map.put( "tingk_flag", "1" );
            map.put( "tk_flag", "0" );
            map.put( "tk_zc", StringUtil.encode( activity.weekView.getText().toString() ) );
         }
         /**
          * 封装调整信息明细
          */
         map.put( "xnxq", AdjustInfo.termCode );
         // These original values are read from static AdjustInfo fields when the click happens and
         // are sent as stored, without StringUtil.encode, unlike the form text.
         map.put( "skbj", AdjustInfo.classCode );
         map.put( "y_jcz", AdjustInfo.sectionGroup );
         map.put( "y_zc", AdjustInfo.weeks );
         map.put( "y_jc", AdjustInfo.sections );
         map.put( "y_js", AdjustInfo.teacherCode );
         map.put( "y_jsm", AdjustInfo.classroomCode );

         // Credentials are also read when the click happens, so a null UserSession.current throws
         // a NullPointerException here.
         map.put( "userid", UserSession.current.getUserId() );
         map.put( "passWD", UserSession.current.getPassword() );
         map.put( "bz", StringUtil.encode( str ) );
         for( String next : ( Set<String> ) map.keySet() )
         {
            String value = ( String ) map.get( next );
            String line = "key" + next + " value=" + value;
         }
         try
         {
            // The parameters are handed over before the loading dialog is built. An exception from
            // either step is only printed, so the user sees no error message.
            ScheduleAdjustPost.setParams( map );
            this.activity.dataHelper = new LoadingDialog( this.activity );
            this.activity.dataHelper.showLoadingDialog();
         }
         catch( Exception e )
         {
            e.printStackTrace();
         }
         return;
      }
      // Reached only when the reason is blank. The alert is shown and focus moves back to the
      // reason field.
      new AlertDialog.Builder( this.activity ).setTitle( "信息不完整" ).setMessage( "调课原因不能为空！" ).setCancelable( false ).setPositiveButton( "确定", new ReasonEmptyDialogListener( this ) ).show();
      this.activity.reasonEdit.requestFocus();
   }

   // ------------------------------------------------------ data members

   /** 调课申请窗体 */
   final TiaoKeInfoActivity activity;
}
