/*
 * Selection callback for GetBjkbActivity that reads the activity's static tag and builds a string
 * from the cancel flag, changing no state.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class BjkbNotifyListener implements SelectionCallback {
	final GetBjkbActivity activity;
	
	BjkbNotifyListener(GetBjkbActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSelectionChanged(Object extra, boolean isCanceled) {
		String tag = GetBjkbActivity.tag;
		String info = "notify" + isCanceled;
	}
 }
