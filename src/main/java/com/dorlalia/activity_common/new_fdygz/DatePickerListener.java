/*
 * Handles a date chosen in a picker dialog: formats it as year-month-day, shows it in the
 * notify_grade field of the activity's current pickerView and stores it in timeValues under the
 * current pickerKey.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
  final WjtfjlActivity activity;

  DatePickerListener(WjtfjlActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // 修改界面
    monthOfYear = view.getMonth() + 1;
    String time =
        new StringBuilder().append(view.getYear()).append("-")
            .append((monthOfYear < 10) ? ("0" + monthOfYear) : monthOfYear).append("-")
            .append(view.getDayOfMonth()).toString();
    ((EditText) activity.pickerView.findViewById(R.id.notify_grade)).setText(time);

    // 修改时间值
    activity.timeValues.put(activity.pickerKey, time);
  }
}
