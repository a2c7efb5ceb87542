/*
 * One listener for GetDcdbJbListActivity: a click sets action to "list" and shows a new loading
 * dialog, and selecting an item stores its key in itemCode.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class DcdbJbListListener implements View.OnClickListener,ItemSelectListener{
	
	final GetDcdbJbListActivity activity;
	
	public DcdbJbListListener( GetDcdbJbListActivity getdcdbjblistactivity){
		activity = getdcdbjblistactivity;
	}
    @Override
	public final void onClick(View v) {
        activity.action = "list";
        // Each click creates a new LoadingDialog, replacing the one the activity held.
        activity.loader = new LoadingDialog(activity);
        activity.loader.showLoadingDialog();
    }

	@Override
	public final void onItemSelected(ListItem s) {
		activity.itemCode = s.getKey();
	}
}
