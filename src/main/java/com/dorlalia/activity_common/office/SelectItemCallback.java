package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.bean.SelectionCallback;

final class SelectItemCallback implements SelectionCallback {

	final OaSelectActivity activity;

	SelectItemCallback(OaSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object node, boolean isRoot) {
		if (!isRoot) {
			activity.groupCode = ((ListItem) node).getKey();
			activity.fetchData();
		}
	}
}
