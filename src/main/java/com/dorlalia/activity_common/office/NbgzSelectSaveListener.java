/*
 * Saves the dialog's choice by copying the trimmed tag of the checked radio button into the
 * listener's target view.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

final class NbgzSelectSaveListener implements android.content.DialogInterface.OnClickListener {
	final NbgzSelectDialogListener activity;
	NbgzSelectSaveListener(NbgzSelectDialogListener activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 保存数据
		int id = activity.activity.radioGroup.getCheckedRadioButtonId();
		// The value -1 means no button is checked, so nothing is saved.
		if (id != -1) {
			RadioButton radio = (RadioButton) activity.activity.rootView.findViewById(
					id);
			String temp = radio.getTag().toString().trim();
			// A blank or whitespace-only tag leaves the target's text unchanged.
			if (!"".equals(temp)) {
				activity.target.setText(temp);
			}

		}
	}
}
