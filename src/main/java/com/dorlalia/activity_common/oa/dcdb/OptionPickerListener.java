/*
 * Opens a single-choice dialog for a form field. A click inflates the oa_dbgz_tj layout into
 * activity.rootView and fills its container with a scrollable RadioGroup, which is stored in
 * activity.radioGroup. The buttons come from the options string, which is split on "::" with each
 * part trimmed and decoded. The dialog's save button is handled by an OptionSaveListener that
 * receives this listener, along with its editText and activity.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dorlalia.activity_common.R;
import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

final class OptionPickerListener implements View.OnClickListener
{

    private String options;

    EditText editText;
    final GetDcdbActivity activity;


    public OptionPickerListener(GetDcdbActivity getdcdbactivity, EditText edittext, String s1)
    {
        activity = getdcdbactivity;
        editText = edittext;
        options = s1;
    }

    @Override
	public final void onClick(View view)
    {
    	activity.rootView = activity.inflater.inflate(R.layout.oa_dbgz_tj, null);
    	LinearLayout linearlayout = (LinearLayout) activity.rootView.findViewById(R.id.oa_dbgz_tj);
        // Clears whatever children the inflated layout had before the new scroll view is added.
        linearlayout.removeAllViews();
        ScrollView scrollview = new ScrollView(activity.context);
        activity.radioGroup = new RadioGroup(activity.context);
        // "A::B" yields two buttons, text without "::" yields one, and an empty string yields one
        // empty button.
        String as[] = options.toString().split("::");
        System.out.println(as.length);
        for (int i = 0; i < as.length; i++){
        	RadioButton radioButton = new RadioButton(activity.context);
        	
        	String option = as[i].trim();

        	// Text that UrlDecoder reports as encoded goes through UrlDecoder. Anything else goes
        	// through the platform decoder, which also turns "+" into a space, so "a+b" shows as
        	// "a b".
        	if(UrlDecoder.isEncoded(option)){
        		option = UrlDecoder.decodeUrl(option);
        	}else{
        		option = URLDecoder.decode(option);
        	}
        	radioButton.setText(option);
        	// The tag repeats the decoded text, so the checked button's tag carries the chosen
        	// value.
        	radioButton.setTag(option);
        	activity.radioGroup.addView(radioButton);
        }

        scrollview.addView(activity.radioGroup);
        linearlayout.addView(scrollview);
        (new AlertDialog.Builder(activity.context)).setTitle("选择").setView(activity.rootView).setPositiveButton("保存", new OptionSaveListener(this)).show();
    }
}
