/*
 * Callback for the department spinner: a normal selection replaces the activity's loader with a
 * new LoadingDialog and shows it, the same step the date callback takes, while a long click does
 * nothing.
 */
package com.dorlalia.activity_common.rs.xafy;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class BmkqResultListener implements SelectionCallback {
    final GetBmkqActivityXAFY activity;

    BmkqResultListener(GetBmkqActivityXAFY activity) {
        this.activity = activity;
    }

	@Override
	public final void onSelectionChanged(Object gridData,boolean isLongClick) {
		if(isLongClick){
		}else{
				activity.loader = new LoadingDialog(activity);
				activity.loader.showLoadingDialog();
				
		}
	}

}
