/*
 * Writes a picked date into the owner's button as year-month, then triggers the owner's refresh
 * callback if one is set.
 */
package com.dorlalia.activity_common.new_view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 点击日期选项事件
 */
final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    DatePickerDateSetListener(DropdownDatePickerClickListener d) {
        owner = d;
    }

    /**
     * 选择日期后以“年-月”更新按钮文本并通知刷新
     */
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so 0 is shown as 1; the day is dropped.
        owner.dateButton.setText((new StringBuilder(String.valueOf(year))).append("-").append(monthOfYear + 1).toString());
        if (owner.callback != null)
            owner.callback.onRefresh();
    }

    final DropdownDatePickerClickListener owner;
}
