/*
 * Stores the picked date into the activity's dateText as a zero-padded year-month-day string.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 选定考试日期（yyyy-MM-dd），交卷时间以此日期为前缀
 */
final class KaochangInfoLuruDateListener implements DatePickerDialog.OnDateSetListener {
	final KaochangInfoLuruActivity activity;

	KaochangInfoLuruDateListener(KaochangInfoLuruActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months are zero-based; for year Y, monthOfYear 2 and day 5 the result is
		// "Y-03-05".
		int month = monthOfYear + 1;
		this.activity.dateText = year + "-" + (month < 10 ? "0" + month : "" + month) + "-"
				+ (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
	}
}
