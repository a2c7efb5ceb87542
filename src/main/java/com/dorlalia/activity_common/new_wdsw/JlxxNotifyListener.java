/*
 * Handles a selection change by reloading the activity's students through queryStudents, but only
 * when the flag passed in is false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class JlxxNotifyListener implements SelectionCallback {
	final GetFdyJlxxActivity activity;
	
	JlxxNotifyListener(GetFdyJlxxActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onSelectionChanged(Object src, boolean cbOrlist) {
		String tag=GetFdyJlxxActivity.TAG;
		String message="notify"+cbOrlist;
		// A true flag leaves the student list unchanged.
		if(!cbOrlist){
			activity.queryStudents();
		}
	}
	
}
