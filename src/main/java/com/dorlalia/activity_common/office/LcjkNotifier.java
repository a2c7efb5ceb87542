package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * Selection callback that reloads GetLcjkActivity whenever an item is unchecked. Checking an item
 * does nothing.
 */
final class LcjkNotifier implements SelectionCallback {
	final GetLcjkActivity activity;
	LcjkNotifier(GetLcjkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSelectionChanged(Object item, boolean checked) {
		if (!checked)
			activity.reload();
	}
}
