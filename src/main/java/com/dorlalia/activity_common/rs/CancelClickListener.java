/*
 * Dialog button handler for the year-month picker that simply cancels the dialog it is attached
 * to, whichever button it is wired to.
 */
package com.dorlalia.activity_common.rs;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final YearMonthPickerClickListener owner;

	CancelClickListener(YearMonthPickerClickListener paramYearMonthPickerClickListener) {
		this.owner = paramYearMonthPickerClickListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
