/*
 * Selection callback that clears the search activity's list when a non-root node is selected and
 * leaves it alone for the root.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ContactLoadCallback implements SelectionCallback {

	final OaContactSeacherActivity activity;

	ContactLoadCallback(OaContactSeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object node, boolean isRoot) {
		if (!isRoot) {
			activity.clearList();
		}
	}
}
