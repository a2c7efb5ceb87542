/*
 * Listens both for list selections and for clicks on behalf of a GetDbgzActivity. A selection
 * stores the item's key in itemCode and its status in recordId on the activity. A click creates a
 * new LoadingDialog and shows it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class GetDbgzActivityListener implements View.OnClickListener, ItemSelectListener {
	public GetDbgzActivityListener(GetDbgzActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzActivity activity;
	
	@Override
	public void onItemSelected(ListItem item) {
		activity.itemCode = item.getKey();
		activity.recordId = item.getStatus();
	}

	@Override
	public void onClick(View v) {
		// A fresh dialog replaces whatever loadingDialog the activity held before.
		activity.loadingDialog = new LoadingDialog(activity);
		activity.loadingDialog.showLoadingDialog();
	}
}
