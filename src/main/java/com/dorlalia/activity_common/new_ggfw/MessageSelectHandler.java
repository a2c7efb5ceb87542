/*
 * Serves the message screen in two ways: selecting an item stores that item's key as the
 * activity's query, and a click replaces the activity's dataLoader with a fresh LoadingDialog and
 * shows it.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class MessageSelectHandler implements View.OnClickListener, ItemSelectListener {
	final GetMessageActivity activity;

	public MessageSelectHandler(GetMessageActivity getMessageActivity) {
		this.activity = getMessageActivity;
	}

	public final void onItemSelected(ListItem item) {
		this.activity.query = item.getKey();
	}

	public final void onClick(View view) {
		this.activity.dataLoader = new LoadingDialog(this.activity);
		this.activity.dataLoader.showLoadingDialog();
	}
}
