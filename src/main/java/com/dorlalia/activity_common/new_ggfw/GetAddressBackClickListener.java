/*
 * Click handler for the address list's back control, which routes the click through the activity's
 * normal back-press handling.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class GetAddressBackClickListener implements View.OnClickListener {
	final GetAddressListActivity activity;

	GetAddressBackClickListener(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
