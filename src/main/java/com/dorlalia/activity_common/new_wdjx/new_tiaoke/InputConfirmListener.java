/*
 * Dialog button listener that copies the text typed into an EditText into a TextView on the
 * adjustment form, so the displayed value changes only when this button is pressed.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

final class  InputConfirmListener implements DialogInterface.OnClickListener
{
   InputConfirmListener( TiaoKeInfoActivity paramTiaoKeInfoActivity, EditText paramEditText, TextView paramTextView )
   {
      this.activity = paramTiaoKeInfoActivity;
      this.editText = ( paramEditText );
      this.textView = ( paramTextView );
   }

   // ---------------------------------------------------- public methods

   @Override
   public final void onClick( DialogInterface dialogInterface, int paramInt )
   {
      // The field is read at click time, not at construction, so edits made while the dialog was
      // open are picked up; an empty field clears the TextView.
      String text = this.editText.getText().toString();
      this.textView.setText( text );
   }

   // ------------------------------------------------------ data members

   /** 调课申请主窗体 */
   final TiaoKeInfoActivity activity;
   /**输入框*/
   private final EditText editText;
   /**显示值*/
   private final TextView textView;
}
