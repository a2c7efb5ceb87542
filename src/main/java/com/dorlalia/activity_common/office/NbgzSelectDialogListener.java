/*
 * Builds a single-choice dialog from a "::"-separated option string. It inflates the oa_dbgz_tj
 * layout, replaces its container's children with a scrolling RadioGroup holding one button per
 * option, and shows the result with a save button handled by NbgzSelectSaveListener. The root view
 * and RadioGroup are stored on the activity, and target is package-visible, so the save handler
 * can reach them.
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

final class NbgzSelectDialogListener implements View.OnClickListener {
	final GetNbgzActivity activity;
	private String options;
	EditText target;

	public NbgzSelectDialogListener(GetNbgzActivity activity,
			EditText target, String options) {
		this.activity = activity;
		this.target = target;
		this.options = options;
	}

	@Override
	public void onClick(View v) {
		// A fresh layout is inflated on each click, so the activity fields always point at the
		// newest dialog's views.
		activity.rootView = activity.inflater.inflate(R.layout.oa_dbgz_tj, null);
		LinearLayout parent = (LinearLayout) activity.rootView
				.findViewById(R.id.oa_dbgz_tj);// 获取parent View
		parent.removeAllViews();// 移除现有的子Views
		ScrollView scrollView = new ScrollView(activity.context);
		activity.radioGroup = new RadioGroup(activity.context);
		// "a::b::c" yields three buttons. An empty string still yields one blank button, because
		// split returns a single empty element.
		String[] optionss = options.toString().split("::");
		System.out.println(optionss.length);
		for (int i = 0; i < optionss.length; i++) {
			RadioButton radioButton = new RadioButton(activity.context);
			String strTemp = optionss[i].trim();
			String temp = "";
			// Each option is decoded, and the decoded text serves as both the button label and its
			// tag.
			if (UrlDecoder.isEncoded(strTemp)) {
				temp = UrlDecoder.decodeUrl(strTemp);
			} else
				temp = URLDecoder.decode(strTemp);
			radioButton.setText(temp);
			radioButton.setTag(temp);
			activity.radioGroup.addView(radioButton);
		}
		scrollView.addView(activity.radioGroup);
		parent.addView(scrollView);
		new AlertDialog.Builder(activity.context).setTitle("选择")
				.setView(activity.rootView)
				.setPositiveButton("保存", new NbgzSelectSaveListener(this)).show();
	}
}
