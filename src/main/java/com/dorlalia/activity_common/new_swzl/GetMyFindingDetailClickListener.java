/*
 * Stores the chosen list item's key in the activity's dmAndFlag. On click it puts that activity
 * into detail mode and shows a new loading dialog.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class GetMyFindingDetailClickListener implements View.OnClickListener,ItemSelectListener {

	final GetMyFindingActivity activity;

	public GetMyFindingDetailClickListener(GetMyFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		activity.dmAndFlag = listItem.getKey();
	}

	@Override
	public final void onClick(View v) {
		activity.mode = "detail";
		// Each click creates a fresh dialog, which replaces the activity's previous one.
		activity.dataLoader = new LoadingDialog(activity, activity);
		activity.dataLoader.showLoadingDialog();
	}
}
