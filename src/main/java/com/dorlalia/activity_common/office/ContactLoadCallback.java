package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionListener;

final class ContactLoadCallback implements SelectionListener {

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
