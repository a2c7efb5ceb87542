/*
 * Selection callback for WjtfjlActivity that reads the activity's logTag and builds a string from
 * the cancel flag, changing no state.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class WjtfjlNotifyListener implements SelectionCallback {
	final WjtfjlActivity activity;
	
	WjtfjlNotifyListener(WjtfjlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSelectionChanged(Object extra, boolean isCanceled) {
		String tag = WjtfjlActivity.logTag;
		String info = "notify" + isCanceled;
	}
 }
