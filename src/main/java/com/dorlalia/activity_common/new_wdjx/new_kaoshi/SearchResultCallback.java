/*
 * Reacts to a term picked in GetKaoChangInfoSearchActivity. It copies that term's rounds into the
 * activity's roundList. Unless the change is a restore, it also rebuilds the picker area with the
 * term picker followed by a new round picker, then reloads.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.widget.LinearLayout;

import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;

import java.util.ArrayList;
import java.util.List;

final class SearchResultCallback implements SelectionCallback{
	
	final GetKaoChangInfoSearchActivity activity; 
	private final LinearLayout container;
	private final SelectionCallback callback;
	
	SearchResultCallback (GetKaoChangInfoSearchActivity activity, LinearLayout layout,SelectionCallback callback) {
		this.activity = activity;
		this.container = layout;
		this.callback = callback;
	}
	
	@Override
	public void onSelectionChanged(Object entry, boolean isRestoring){
		// entry must be an AcademicTerm; anything else throws ClassCastException.
		AcademicTerm selectedTerm = (AcademicTerm) entry;
		activity.roundList = new ArrayList();
		for (CodeItem test : (List<CodeItem>) selectedTerm.getRounds()) {
			this.activity.roundList.add(test);
		}
		// On restore only roundList changes, and the existing views and round picker stay.
		if(!isRestoring){
			LinearLayout.LayoutParams layoutParams
			= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			this.container.removeAllViews();
			// The new round picker starts at index 0 and reports its changes to the callback given
			// to the constructor.
			activity.roundPicker = new SpinnerView(
					 this.activity,activity.roundList,0,callback,"考试轮次");
			// The term picker is added before the round picker, so it stays above it.
			this.container.addView(activity.termPicker.getRootView(), layoutParams);
			this.container.addView(activity.roundPicker.getRootView(), layoutParams);
			activity.reload();
		}
	}
	
}
