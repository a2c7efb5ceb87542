/*
 * Turns the two wheel positions of a year-month picker into "year-month" text and writes it onto
 * the owning screen's button. It then calls that screen's refresh callback if one is set. The
 * dialog is cancelled first, whichever button was pressed.
 */
package com.dorlalia.activity_common.rs;

import android.content.DialogInterface;

import com.dorlalia.activity_common.kankan.wheel.widget.WheelView;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	private final WheelView yearWheel;
	private final int baseYear;
	private final WheelView monthWheel;
	final YearMonthPickerClickListener owner;

	ConfirmClickListener(YearMonthPickerClickListener ownerHolder,
			WheelView pyearWheel, int pbaseYear, WheelView pmonthWheel) {
		this.owner = ownerHolder;
		this.yearWheel = pyearWheel;
		this.baseYear = pbaseYear;
		this.monthWheel = pmonthWheel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int buttonId) {
		dialog.cancel();
        // The year is baseYear + index - 1 and the month is index + 1, with no zero padding: with
        // baseYear B, year index 2 and month index 0 give "(B+1)-1".
        String str = (1 + this.yearWheel.getCurrentItem() + this.baseYear - 2) + "-"
                + (1 + this.monthWheel.getCurrentItem());

		String str3 = "xxxx=" + str;
		this.owner.activity.yearMonthButton.setText(str);
		if (owner.activity.refreshCallback != null) {
			owner.activity.refreshCallback.onRefresh();
		}
	}
}
