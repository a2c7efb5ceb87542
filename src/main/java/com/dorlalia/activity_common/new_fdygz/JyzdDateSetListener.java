/*
 * Handles a date chosen in the picker: it formats the date as year-month-day, shows it in the
 * current row's text field and stores it in the activity's values map.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

/* 日期选择对话框  */ 
final class JyzdDateSetListener implements DatePickerDialog.OnDateSetListener {
	final GetJyzdActivity activity;
	
	JyzdDateSetListener(GetJyzdActivity activity) {
		this.activity = activity;
	}
	
	// 选择日期，显示并保存所选日期
	@Override
	public final void onDateSet(DatePicker view, int year, int month,
			int day) {
		// 转化月份格式，即不足10月份前加零
		int monthRevised = view.getMonth() + 1; 
		// DatePicker months start at 0, so index 2 becomes 3 and shows as "03", while the day is
		// not padded and day 5 stays "5".
		String monthDisp = monthRevised < 10 ?"0"+monthRevised:String.valueOf(monthRevised);
		String xnxq = String.valueOf(view.getYear())
				+"-"+ monthDisp
				+"-"+ String.valueOf(view.getDayOfMonth());
		EditText text = (EditText)activity.selectedView.findViewById(R.id.notify_grade);
		text.setText(xnxq);
		// selectedView and selectedKey are read from the activity when the callback fires, so they
		// must already point at the row being edited.
		activity.values.put(activity.selectedKey, xnxq);
	}
}
