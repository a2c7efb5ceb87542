/*
 * Handles a selection change by calling the activity's refreshActivities, but only when the flag
 * passed in is false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SthdNotifyListener implements SelectionCallback {
	final GetFdySthdActivity activity;
	
	SthdNotifyListener(GetFdySthdActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onSelectionChanged(Object src, boolean cbOrlist) {
		String tag=GetFdySthdActivity.logTag;
		String message="notify"+cbOrlist;
		// A true flag leaves the current list unchanged.
		if(!cbOrlist){
			activity.refreshActivities();
		}
	}
	
}
