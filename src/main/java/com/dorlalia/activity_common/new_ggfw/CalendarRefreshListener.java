/*
 * Reloads the calendar for the selected term when a selection changes, but only when the dismiss
 * flag is false.
 */
package com.dorlalia.activity_common.new_ggfw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class CalendarRefreshListener implements SelectionCallback {
	final GetCalendarActivity activity;

	CalendarRefreshListener(GetCalendarActivity getCalendarActivity) {
		this.activity = getCalendarActivity;
	}

	public final void onSelectionChanged(Object item, boolean isNeedDismiss) {
		if (!isNeedDismiss) {
			// 查询
			this.activity.loadSelectedTerm();
		}
	}
}
