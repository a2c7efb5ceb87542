/*
 * Navigation listener for a menu list: selecting an item stores its key in the activity's
 * searchText, and a click opens the screen mapped to that key. The key is read only at click time,
 * so the latest selection wins.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class ZgzzdapNavClickListener implements View.OnClickListener, ItemSelectListener {
	final GetZgzzdapActivity activity;

	public ZgzzdapNavClickListener(GetZgzzdapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		// Only records the key; nothing opens until onClick.
		activity.searchText = listItem.getKey();
	}

	@Override
	public final void onClick(View v) {
		// "01", "02" and "03" open GetZgzSqActivity, GetZgzShActivity and GetZgzCxListActivity;
		// any other key does nothing. searchText must not be null here, or equals throws
		// NullPointerException.
		if (activity.searchText.equals("01")) {
			Intent intent = new Intent(activity.context, GetZgzSqActivity.class);
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		} else if (activity.searchText.equals("02")) {
			Intent intent = new Intent(activity.context, GetZgzShActivity.class);
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		} else if (activity.searchText.equals("03")) {
			Intent intent = new Intent(activity.context, GetZgzCxListActivity.class);
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		}
	}
}
