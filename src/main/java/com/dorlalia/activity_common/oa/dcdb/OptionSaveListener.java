/*
 * Confirm handler of an option dialog that copies the trimmed tag of the radio button checked in
 * the activity's radio group into the picker's edit text.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

final class OptionSaveListener implements android.content.DialogInterface.OnClickListener
{
	final OptionPickerListener picker;
    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        int j = picker.activity.radioGroup.getCheckedRadioButtonId();
        // -1 means nothing is checked; then, as with an empty tag, the text stays as it was.
        if (j != -1)
        {
            String s = ((RadioButton) picker.activity.rootView.findViewById(j)).getTag().toString().trim();
            if (!"".equals(s))
            {
            	picker.editText.setText(s);
            }
        }
    }

    OptionSaveListener(OptionPickerListener optionpickerlistener)
    {
    	picker = optionpickerlistener;
    }
}
