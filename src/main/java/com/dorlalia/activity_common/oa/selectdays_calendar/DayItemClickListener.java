/*
 * Toggles the check box inside the tapped day cell; the checked state lives only in that view, and
 * position and id are not used.
 */
package com.dorlalia.activity_common.oa.selectdays_calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.dorlalia.activity_common.R;

/**
 * 点击日期：切换勾选
 */
final class DayItemClickListener implements AdapterView.OnItemClickListener {
	final DayMainActivity activity;

	DayItemClickListener(DayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cell layout must contain list_checkbox_cb, otherwise checkBox is null here.
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.list_checkbox_cb);
		checkBox.setChecked(!checkBox.isChecked());
	}
}
