/*
 * Handles a selection change by calling the activity's loadStudents, but only when the flag passed
 * in is false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class PkdaNotifyListener implements SelectionCallback {
	final GetFdyPkdaActivity activity;
	
	PkdaNotifyListener(GetFdyPkdaActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onSelectionChanged(Object src, boolean cbOrlist) {
		String tag=GetFdyPkdaActivity.logTag;
		String message="notify"+cbOrlist;
		// A true flag leaves the student list unchanged.
		if(!cbOrlist){
			activity.loadStudents();
		}
	}
	
}
