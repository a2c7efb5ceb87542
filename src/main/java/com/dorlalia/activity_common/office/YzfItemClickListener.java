/*
 * Selecting an item in GetYzfActivity opens GetYzfgzDetailActivity with the item's key as "dm" and
 * its data's string form as "data", then finishes the list activity. Clicks on the bound view do
 * nothing.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class YzfItemClickListener implements View.OnClickListener,
		ItemSelectListener {

	final GetYzfActivity activity;

	public YzfItemClickListener(GetYzfActivity yzf) {
		activity = yzf;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		Intent detailIntent = new Intent(activity, GetYzfgzDetailActivity.class);
		detailIntent.putExtra("dm", listItem.getKey());
		// The detail screen receives text from toString, not the object itself, and a null data
		// value would throw NullPointerException here.
		detailIntent.putExtra("data", listItem.getData().toString());
		AppUtils2.openActivityOrAlert(activity, detailIntent);
		activity.finish();
	}

	@Override
	public final void onClick(View view) {
	}
}
