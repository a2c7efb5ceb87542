/*
 * Item-select and click listener for GetDcdbLdyjListActivity. Selecting an item stores its key in
 * that activity's selectedId, and a click sets the activity's action to "list" and starts a new
 * loading dialog.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class LdyjSelectListener implements View.OnClickListener,
		ItemSelectListener {

	final GetDcdbLdyjListActivity activity;

	public LdyjSelectListener(GetDcdbLdyjListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem item) {
		activity.selectedId = item.getKey();

	}

	@Override
	public final void onClick(View v) {

		activity.action = "list";
		activity.asyncTask = new LoadingDialog(activity);
		activity.asyncTask.showLoadingDialog();
	}
}
