/*
 * Fills the click and item-selection listener roles with empty bodies, so selecting or clicking
 * has no effect; the held activity is never read.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

final class InterMemberSessionNoOpListener implements View.OnClickListener, ItemSelectListener {
	final GetZxxxInterMemberSessionActivity activity;

	InterMemberSessionNoOpListener(GetZxxxInterMemberSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
	}

	@Override
	public final void onClick(View v) {
	}
}
