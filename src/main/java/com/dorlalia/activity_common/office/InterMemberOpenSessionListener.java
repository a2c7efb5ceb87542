/*
 * Records the key of the last selected list item in the activity's emptyText field, and on click
 * opens GetZxxxInterMemberSessionActivity with that key as the "session_id" extra.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

final class InterMemberOpenSessionListener implements View.OnClickListener, ItemSelectListener {
	final GetZxxxInterMemberListActivity activity;

	InterMemberOpenSessionListener(GetZxxxInterMemberListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(ListItem listItem) {
		// Only stores the key; nothing opens until onClick, so a later selection replaces the
		// earlier one.
		activity.emptyText = listItem.getKey();
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, GetZxxxInterMemberSessionActivity.class);
		// If no item was selected yet, the extra carries whatever emptyText held before.
		intent.putExtra("session_id", activity.emptyText);
		AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
	}
}
