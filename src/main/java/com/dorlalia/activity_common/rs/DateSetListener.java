/*
 * Date-picker callback that writes the chosen year and month into the activity's date text field
 * and drops the day.
 */
package com.dorlalia.activity_common.rs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final Android_DateActivity activity;

	DateSetListener(Android_DateActivity paramAndroid_DateActivity) {
		this.activity = paramAndroid_DateActivity;
	}

	@Override
	public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2,
			int paramInt3) {
		// DatePicker months are zero-based, so 1 is added: choosing March in year Y gives month 2
		// and the text "Y-3", without zero padding.
		this.activity.dateText
				.setText(new StringBuilder().append(paramInt1).append("-").append(paramInt2 + 1).toString());
	}
}
