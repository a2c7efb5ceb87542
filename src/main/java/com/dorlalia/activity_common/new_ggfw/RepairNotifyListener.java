/*
 * Selection callback for the mobile repair screen; its handler ignores both the selected item and
 * the dismiss flag.
 */
package com.dorlalia.activity_common.new_ggfw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class RepairNotifyListener implements SelectionCallback {
	final GetMobileRepairActivity activity;

	RepairNotifyListener(GetMobileRepairActivity getMobileRepairActivity) {
		this.activity = getMobileRepairActivity;
	}

	public final void onSelectionChanged(Object obj, boolean z) {
	}
}
