/*
 * Handles a time picked in a TimePickerDialog for KaochangInfoLuruActivity. It checks the time
 * against the activity's startTime and endTime, then writes "<dateText> HH:mm:ss" into the anchor
 * view's text field and into the values map under pendingTag. These fields must be filled
 * beforehand, as KaochangInfoLoader does from the "kssj" value.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.dorlalia.activity_common.R;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ExamTimeSetListener implements TimePickerDialog.OnTimeSetListener{
	final KaochangInfoLuruActivity activity;

	ExamTimeSetListener(KaochangInfoLuruActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute)
	{
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		try {
			// the allowed range is stored as "start-end"
			Date startTime = timeFormat.parse(this.activity.startTime); 
			Date endTime = timeFormat.parse(this.activity.endTime);
			Date selectedTime = timeFormat.parse(hourOfDay + ":" + minute + ":00");
			
			// Both bounds are inclusive, so picking exactly the start or end time passes. An
			// out-of-range pick shows an error dialog and returns before anything is written.
			if ((selectedTime.before(startTime)) || (selectedTime.after(endTime)))  {
				new AlertDialog.Builder(this.activity).setTitle("时间选择错误")
				.setMessage("请选择在考试开始之后且在考试结束之前的时间！")
				.setCancelable(false)
				.setPositiveButton("确定", new TimeErrorDismissListener(this))
				.show();
				return;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		// Pads single digits, so hour 9 and minute 5 give "09:05:00".
		String timeText = (hourOfDay < 10 ? "0" + hourOfDay : Integer.valueOf(hourOfDay)) + ":" + (minute < 10 ? "0" + minute : Integer.valueOf(minute)) + ":00"; 
		String examTime = this.activity.dateText + " " + timeText;
		((EditText)this.activity.anchorView.findViewById(R.id.notify_grade)).setText(examTime);
		this.activity.values.put(this.activity.pendingTag, examTime);
	}

}
