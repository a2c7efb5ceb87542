/*
 * Remembers the selected item's key as the activity's queryParam and, on click, shows a loading
 * dialog tied to that activity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class RcapLoadClickListener implements View.OnClickListener, ItemSelectListener {
	final GetRcapActivity activity;

	public RcapLoadClickListener(GetRcapActivity getRcapActivity) {
		activity = getRcapActivity;
	}

	@Override
	public final void onItemSelected(ListItem item) {
        activity.queryParam = item.getKey();
	}

	@Override
	public final void onClick(View widget) {
        // Each click builds a new LoadingDialog and replaces the one held in dataLoader.
        activity.dataLoader = new LoadingDialog(activity);
        activity.dataLoader.showLoadingDialog();
	}
}
