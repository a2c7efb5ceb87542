/*
 * Saves the key of the item selected in GetHyapActivity on the activity. On click it creates a
 * loading dialog, stores it as the activity's loader and shows it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class HyapClickListener implements View.OnClickListener,
		ItemSelectListener {
	final GetHyapActivity activity;

	public HyapClickListener(GetHyapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ListItem item) {
		activity.key = item.getKey();
	}

	@Override
	public final void onClick(final View v) {
		activity.loader = new LoadingDialog(activity);
		activity.loader.showLoadingDialog();
	}
}
