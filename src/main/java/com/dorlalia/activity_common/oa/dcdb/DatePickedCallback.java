/*
 * Popup callback that reloads the list activity, reached through the owning date listener,
 * whenever the popup signals a refresh.
 */
package com.dorlalia.activity_common.oa.dcdb;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class DatePickedCallback implements RefreshCallback {

	final DateSelectListener owner;

	DatePickedCallback(DateSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		owner.activity.reload();

	}
}
