/*
 * On a selection change with controlEmpty false, sets the activity's stage to "transition2" and
 * shows a new LoadingDialog stored as its dataLoader. The value is ignored, and an empty control
 * does nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class TeaGetStuScoreTransition2Listener implements SelectionCallback {
	
	final TeaGetStuScoreActivity activity;
	
	TeaGetStuScoreTransition2Listener(TeaGetStuScoreActivity tgssa) {
		activity = tgssa;
	}

	@Override
	public void onSelectionChanged(Object value, boolean controlEmpty) {
		String tag = TeaGetStuScoreActivity.logTag;
		String message = "notify" + controlEmpty;
		if (!controlEmpty) {
			activity.stage = "transition2";

			activity.dataLoader = new LoadingDialog(activity);
			activity.dataLoader.showLoadingDialog();
		}
	}

}
