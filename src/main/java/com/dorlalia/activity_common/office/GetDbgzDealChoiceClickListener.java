/*
 * Builds a single-choice dialog from an options string when clicked. It inflates the oa_dbgz_tj
 * layout into the activity's rootView and fills a RadioGroup inside a ScrollView with one button
 * per option. It then shows the result in an alert whose save button goes to
 * GetDbgzDealChoiceSaveListener. Each click stores a new rootView and radioGroup on the activity.
 */
package com.dorlalia.activity_common.office;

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

final class GetDbgzDealChoiceClickListener implements View.OnClickListener {
	public GetDbgzDealChoiceClickListener(GetDbgzDealActivity activity, EditText targetEdit, String options){
		this.activity = activity;
		this.targetEdit = targetEdit;
		this.options = options;
	}
	
	final GetDbgzDealActivity activity;
	EditText targetEdit;
	
	private String options;

	@Override
	public void onClick(View v) {	
		activity.rootView = activity.inflater.inflate(R.layout.oa_dbgz_tj, null);
		LinearLayout container = (LinearLayout) activity.rootView.findViewById(R.id.oa_dbgz_tj);
		// Clears any children the inflated container carries before the scrolling group is added.
		container.removeAllViews();
		ScrollView sView = new ScrollView(activity.context);
		activity.radioGroup = new RadioGroup(activity.context);
		// options are separated by "::"
		String[] codeAndNames = options.toString().split("::");
		System.out.println(codeAndNames.length);
		for(int i = 0; i < codeAndNames.length; i++){						
			RadioButton rb = new RadioButton(activity.context);
			String codeAndName = codeAndNames[i].trim();
			String codeAndName2 = "";
			// Each trimmed entry is decoded by UrlDecoder.decodeUrl when isEncoded accepts it.
			// Otherwise java.net.URLDecoder turns plus signs into spaces and percent escapes into
			// characters, and throws IllegalArgumentException on a malformed escape.
			if(UrlDecoder.isEncoded(codeAndName)){
				codeAndName2 = UrlDecoder.decodeUrl(codeAndName);
			}
			else{
				codeAndName2 = URLDecoder.decode(codeAndName);
			}
			rb.setText(codeAndName2);
			// The decoded text is also stored as the tag, so a button's value can be read from its
			// tag.
			rb.setTag(codeAndName2);
			activity.radioGroup.addView(rb);
		}
		sView.addView(activity.radioGroup);
		container.addView(sView);
		new AlertDialog.Builder(activity.context).setTitle("选择").setView(activity.rootView).setPositiveButton("保存", new GetDbgzDealChoiceSaveListener(GetDbgzDealChoiceClickListener.this)).show();
	}
}
