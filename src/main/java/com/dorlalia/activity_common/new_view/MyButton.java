/*
 * A Button that, when built in code, gets the ordinary selector background and white text; the XML
 * constructor applies neither and relies on the layout's attributes.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.dorlalia.activity_common.R;

public class MyButton extends Button{
   
   private Context context;
   
   public MyButton(Context context) {
        super(context);
        this.context=context;
        setBackgroundResource(R.drawable.btn_ordinary_selector);//选择器
        setTextColor(Color.WHITE);
   }

   public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
   }

}
