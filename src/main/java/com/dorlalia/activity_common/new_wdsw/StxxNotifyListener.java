/*
 * Handles a selection change by calling the activity's reload, but only when the flag passed in is
 * false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class StxxNotifyListener implements SelectionCallback {
	final GetFdyStxxActivity activity;
	
	StxxNotifyListener(GetFdyStxxActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onSelectionChanged(Object src, boolean cbOrlist) {
		String tag=GetFdyStxxActivity.TAG;
		String message="notify"+cbOrlist;
		// A true flag leaves the current data unchanged.
		if(!cbOrlist){
			activity.reload();
		}
	}
	
}
