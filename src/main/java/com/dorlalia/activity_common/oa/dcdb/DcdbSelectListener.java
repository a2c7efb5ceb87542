/*
 * Serves as both the item-select and the click listener for the list adapter: selecting an item
 * stores its key on the activity, and a click switches the activity to detail mode and starts a
 * loading dialog.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class DcdbSelectListener implements View.OnClickListener,
		ItemSelectListener {

	final GetDcdbSsDjbListActivity activity;

	public DcdbSelectListener(GetDcdbSsDjbListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem item) {
		// requestData later passes this key to the detail service, so an item must be selected
		// before the click; otherwise selectedId is still null when the detail request runs.
		activity.selectedId = item.getKey();

	}

	@Override
	public final void onClick(View v) {

		// The action is set before the dialog is created, so that requestData and onComplete take
		// the detail branch.
		activity.action = "action-detail";
		activity.asyncTask = new LoadingDialog(activity);
		activity.asyncTask.showLoadingDialog();
	}
}
