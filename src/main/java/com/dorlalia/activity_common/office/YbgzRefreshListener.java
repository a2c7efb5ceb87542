package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionListener;

final class YbgzRefreshListener implements SelectionListener {
	final GetYbgzActivity activity;

	YbgzRefreshListener(GetYbgzActivity ybgzactivity) {
		activity = ybgzactivity;
	}

	@Override
	public final void onSelectionChanged(Object obj, boolean flag) {
		String tag = GetYbgzActivity.TAG;
		String message = "notify" + flag;
		if (!flag)
			activity.fetchSelectionData();
	}
}
