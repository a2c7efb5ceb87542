/*
 * Selecting an item stores its key in GetZbapActivity.zbapId. Clicking creates a new
 * LoadingDialog, keeps it in dataHolder and shows it. The two actions share only those activity
 * fields, and the click does not check whether a selection was made.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class ZbapDialogClickListener implements View.OnClickListener,
		ItemSelectListener {

	final GetZbapActivity activity;

	public ZbapDialogClickListener(GetZbapActivity zbapActivity) {
		activity = zbapActivity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		activity.zbapId = listItem.getKey();
	}

	@Override
	public final void onClick(View view) {
		activity.dataHolder = new LoadingDialog(activity);
		activity.dataHolder.showLoadingDialog();
	}
}
