/*
 * Passes selection changes on to the owning activity. It asks that activity to reload its table
 * only when the change does not enable all items.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SthdCallback implements SelectionCallback {
	final GetSthdActivity activity;

	SthdCallback(GetSthdActivity p1GetSthdActivity) {
		this.activity = p1GetSthdActivity;
	}

	@Override
	public final void onSelectionChanged(Object data, boolean enableAll) {
		String msg = "notify" + enableAll;
		if (!enableAll) {
			this.activity.reloadTable();
		}
	}
}
