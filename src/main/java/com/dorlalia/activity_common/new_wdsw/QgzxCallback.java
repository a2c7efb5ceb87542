/*
 * Passes selection changes on to the owning activity. It asks that activity to reload its table
 * only when the change does not enable all items.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class QgzxCallback implements SelectionCallback {
	final GetQgzxActivity activity;

	QgzxCallback(GetQgzxActivity p1GetQgzxActivity) {
		this.activity = p1GetQgzxActivity;
	}

	@Override
	public final void onSelectionChanged(Object data, boolean enableAll) {
		String msg = "notify" + enableAll;
		if (!enableAll) {
			this.activity.reloadTable();
		}
	}
}
