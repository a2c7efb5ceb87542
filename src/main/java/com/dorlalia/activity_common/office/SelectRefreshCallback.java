package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SelectRefreshCallback implements SelectionCallback {

	final OaSelectActivity activity;

	SelectRefreshCallback(OaSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object node, boolean isRoot) {
		if (!isRoot) {
			activity.defaultGroups();
		}
	}
}
