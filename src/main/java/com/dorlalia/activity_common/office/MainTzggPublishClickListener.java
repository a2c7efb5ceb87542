/*
 * Serves both as item-selection listener and click listener for GetYbgz_syyxy_main_Activity, and
 * the two share the activity's title field. Selecting a list item stores the item's key in title.
 * A later click opens GetYbgz_syyxy_Activity with action "tzgg_publish", but only when title
 * equals "03". So the selection must come before the click for anything to open.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

final class MainTzggPublishClickListener implements View.OnClickListener,
		ItemSelectListener {

	final GetYbgz_syyxy_main_Activity activity;

	MainTzggPublishClickListener(GetYbgz_syyxy_main_Activity syyxy_main_Activity) {
		activity = syyxy_main_Activity;
	}

	@Override
	public final void onClick(View v) {
		// Any key other than "03" makes the click do nothing, and title must not be null here or
		// equals cannot be called on it.
		if (activity.title.equals("03")) {
			Intent intent = new Intent(activity.context,
					GetYbgz_syyxy_Activity.class);
			intent.putExtra("action", "tzgg_publish");
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		}
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		activity.title = listItem.getKey();
	}
}
