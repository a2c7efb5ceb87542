/*
 * Selection callback that clears the search activity's list on every selection change, whether or
 * not the node is the root.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ContactRefreshCallback implements SelectionCallback {

	final OaContactSeacherActivity activity;

	ContactRefreshCallback(OaContactSeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object node, boolean isRoot) {
		activity.clearList();
	}
}
