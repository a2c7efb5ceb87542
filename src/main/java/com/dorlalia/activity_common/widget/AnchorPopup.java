/*
 * Shows a date picker, with a 24-hour time picker in mode 4, in a popup below a TextView and
 * writes the picked value back as its text. show stores the anchor and mode and builds fresh
 * widgets; pick reads them, formats by mode, dismisses the popup and then runs the callback, so
 * show must run before pick.
 */
package com.dorlalia.activity_common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorlalia.activity_common.listener.RefreshCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 锚定在按钮/输入框下方的日期选择弹出框，选定后把日期写回锚点控件
 */
public final class AnchorPopup {
	private Activity activity;
	PopupWindow popup;
	DatePicker datePicker;
	TimePicker timePicker;
	TextView anchor;
	int mode;
	RefreshCallback callback;

	public AnchorPopup(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @param callback 选定日期后的回调
	 */
	public final void setCallback(RefreshCallback callback) {
		this.callback = callback;
	}

	/**
	 * 弹出日期选择（年-月-日）
	 */
	public final void show(TextView anchor) {
		show(anchor, 1);
	}

	/**
	 * 弹出选择框
	 * 
	 * @param mode 1:年-月-日 3:年-月 4:年-月-日 时:分
	 */
	public final void show(TextView anchor, int mode) {
		this.anchor = anchor;
		this.mode = mode;
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		datePicker = new DatePicker(activity);
		layout.addView(datePicker);
		// Only mode 4 creates a time picker; other modes leave any earlier one, which pick does
		// not read.
		if (mode == 4) {
			timePicker = new TimePicker(activity);
			timePicker.setIs24HourView(true);
			layout.addView(timePicker);
		}
		Button okButton = new Button(activity);
		okButton.setText("确定");
		okButton.setOnClickListener(new AnchorPopupOkListener(this));
		layout.addView(okButton);
		popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.showAsDropDown(anchor);
	}

	/**
	 * 按模式格式化选定的日期，写回锚点控件并回调
	 */
	final void pick() {
		Calendar calendar = Calendar.getInstance();
		// DatePicker and Calendar both count months from 0, so month 0 is written as 01 by the
		// format.
		calendar.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth());
		String pattern = "yyyy-MM-dd";
		// Any mode other than 3 or 4, for example 2, formats as yyyy-MM-dd.
		if (mode == 3) {
			pattern = "yyyy-MM";
		} else if (mode == 4) {
			calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
			calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
			pattern = "yyyy-MM-dd HH:mm";
		}
		anchor.setText(new SimpleDateFormat(pattern).format(calendar.getTime()));
		popup.dismiss();
		// The callback runs after the anchor text is set and the popup is closed, so it can read
		// the new value.
		if (callback != null) {
			callback.onRefresh();
		}
	}
}
