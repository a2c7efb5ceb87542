/*
 * Handles a time chosen in the picker: it pads the hour and minute to two digits, shows the result
 * as HH:mm in the picker row's text field and stores it in timeValues under pickerKey.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.dorlalia.activity_common.R;

/* 时间选择对话框  */ 
final class WjtfjlTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final WjtfjlActivity activity;
    
    WjtfjlTimeSetListener(WjtfjlActivity activity) {
        this.activity = activity;
    }
    
    // 选择时间，显示并保存所选时间
    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // 转换小时、分钟格式，不足10加零
        int hourValue = view.getCurrentHour();
        // The values are read back from the picker view rather than from the callback arguments.
        int minuteValue = view.getCurrentMinute();
        
        // Example: hour 9 and minute 5 give "09:05"; hour 14 and minute 30 give "14:30".
        String hourDisp = hourValue < 10 ?"0"+String.valueOf(hourValue):String.valueOf(hourValue);
        String minuteDisp = minuteValue < 10? "0"+String.valueOf(minuteValue):String.valueOf(minuteValue);
        String time = hourDisp + ":" +minuteDisp;
        EditText text = (EditText)activity.pickerView.findViewById(R.id.notify_grade);
        text.setText(time);
        
        // pickerView and pickerKey are read when the callback fires, so they must already refer to
        // the row being edited.
        activity.timeValues.put(activity.pickerKey, time);
    }
}
