package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SelectLoadCallback implements SelectionCallback {

	final OaSelectActivity activity;

	SelectLoadCallback(OaSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object node, boolean isRoot) {
		if (!isRoot) {
			activity.defaultGroups();
		}
	}
}
