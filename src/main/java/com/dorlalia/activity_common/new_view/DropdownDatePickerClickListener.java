/*
 * On each click, opens a DatePickerDialog set to the date held by a Calendar taken at
 * construction. A DatePickerDateSetListener built from this object handles the chosen date. The
 * button and RefreshCallback are kept in package-visible fields so code in the same package can
 * reach them. After the dialog is shown, the click logs the SDK version and searches the dialog's
 * view tree for its DatePicker.
 */
package com.dorlalia.activity_common.new_view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.dorlalia.activity_common.listener.RefreshCallback;

import java.util.Calendar;

/**
 * 组合查询时间弹出选项实现
 */
public final class DropdownDatePickerClickListener implements View.OnClickListener {
    /**
     * 显示日期信息的按钮
     */
    Button dateButton;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 日期控制类
     */
    private Calendar calendar;
    RefreshCallback callback;
    final DropdownView dropdownView;

    /**
     * 获取SDK版本
     *
     * @return
     */
    private static int getSdkVersion() {
        // Falls back to 0 when Build.VERSION.SDK does not parse as an integer.
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {

        }
        return sdkVersion;
    }

    /**
     * 初始化日期选择框
     *
     * @param d
     * @param context
     * @param button
     * @param callback
     */
    public DropdownDatePickerClickListener(DropdownView d, Context context, Button button, RefreshCallback callback) {
        super();
        this.dropdownView = d;
        calendar = null;
        this.context = context;
        dateButton = button;
        this.callback = callback;
        // The Calendar is only set here and is private, so the dialog always opens on the
        // construction-time date, not the date of the click.
        calendar = Calendar.getInstance();
    }

    /**
     * 在视图树中递归查找 DatePicker
     *
     * @param group
     * @return
     */
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search: it returns the first DatePicker it meets, checking each child before
        // descending into it. It returns null for a null group or when none is found.
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * 日期选择对话框
     */
    private Dialog dialog;

    /**
     * 点击弹出日期选择框
     */
    public final void onClick(View view) {
        // A new dialog is made on every click, replacing the reference to any earlier one.
        dialog = null;
        dialog = new DatePickerDialog(context, new DatePickerDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        int sdkVersion = getSdkVersion();
        System.out.println("SDKVersion = " + sdkVersion);

        findDatePicker((ViewGroup) dialog.getWindow().getDecorView());
    }
}
