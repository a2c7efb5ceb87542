/*
 * Remembers the key of the list item the user picks. On click it switches the finding activity to
 * detail mode and shows a loading dialog for it.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class GetFindingDetailClickListener implements View.OnClickListener,ItemSelectListener {

	final GetFindingActivity activity;

	public GetFindingDetailClickListener(GetFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		// The key stays in the activity's code until another item is selected.
		activity.code = listItem.getKey();
	}

	@Override
	public final void onClick(View v) {
		activity.mode = "detail";
		activity.loader = new LoadingDialog(activity, activity);
		activity.loader.showLoadingDialog();
	}
}
