/*
 * On every selection change, sets the activity's stage to "transition", splits the selected
 * CodeItem's code into year and term, and shows a new LoadingDialog stored as dataLoader. Both
 * branches of the controlEmpty test run the same steps.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.model.CodeItem;
import com.dorlalia.util.LoadingDialog;

final class TeaGetStuScoreTransitionListener implements SelectionCallback {
	
	final TeaGetStuScoreActivity activity;
	
	TeaGetStuScoreTransitionListener(TeaGetStuScoreActivity tgssa) {
		activity = tgssa;
	}

	@Override
	public void onSelectionChanged(Object value, boolean controlEmpty) {
		String tag = TeaGetStuScoreActivity.logTag;
		String message = "notify" + controlEmpty;
		if (!controlEmpty) {
			activity.stage = "transition";
			CodeItem item = (CodeItem) value;
			// The first four characters become year and the rest become term; for example, "ABCDE"
			// gives "ABCD" and "E". A code shorter than four characters throws, as does a null
			// value.
			activity.year = item.getCode().substring(0, 4);
			activity.term = item.getCode().substring(4);
			activity.dataLoader = new LoadingDialog(activity);
			activity.dataLoader.showLoadingDialog();
		}else { 
			activity.stage = "transition";
			CodeItem item = (CodeItem) value;
			activity.year = item.getCode().substring(0, 4);
			activity.term = item.getCode().substring(4);
			activity.dataLoader = new LoadingDialog(activity);
			activity.dataLoader.showLoadingDialog();
		}
	}

}
