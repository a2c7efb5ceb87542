/*
 * Callback for the department spinner: both long and normal selections set mode to "transition"
 * and open a new loading dialog. The next fetch then loads the department's staff list, and
 * onComplete rebuilds the person spinner and month dropdown.
 */
package com.dorlalia.activity_common.rs.xafy;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class YdkqTransitionListener implements SelectionCallback {
    final GetYdkqActivityXAFY activity;

    YdkqTransitionListener(GetYdkqActivityXAFY activity) {
        this.activity = activity;
    }

	@Override
	public final void onSelectionChanged(Object gridData,boolean isLongClick) {
		if(isLongClick){
			activity.mode  = "transition";
			activity.mode  = "transition";
			activity.loader = new LoadingDialog(activity);
			activity.loader.showLoadingDialog();
		}else{
			activity.mode  = "transition";
			activity.loader = new LoadingDialog(activity);
			activity.loader.showLoadingDialog();
		}
	}

}
