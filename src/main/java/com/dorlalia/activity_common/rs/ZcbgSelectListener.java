/*
 * Links a row pick on the title-change list to the detail query. onItemSelected stores the row's
 * key as the activity's selected code. onClick puts a new LoadingDialog in the activity's loader
 * field, which onComplete reads.
 */
package com.dorlalia.activity_common.rs;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class ZcbgSelectListener implements View.OnClickListener,
		ItemSelectListener {
	final GetZcbgActivity activity;

	public ZcbgSelectListener(GetZcbgActivity paramGetZcbgActivity) {
		this.activity = paramGetZcbgActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.loader = new LoadingDialog(this.activity);
		this.activity.loader.showLoadingDialog();
	}

	@Override
	public final void onItemSelected(ListItem paramListItem) {
		// The key is the row's "dm" value, set in initAdapter.
		this.activity.selectedCode = paramListItem.getKey();
	}
}
