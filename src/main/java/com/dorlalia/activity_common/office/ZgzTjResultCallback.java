package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.bean.SelectionListener;

final class ZgzTjResultCallback implements SelectionListener {
	final GetZgzTjActivity activity;

	ZgzTjResultCallback(GetZgzTjActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged(Object sender, boolean success) {
		if (!success) {
			activity.handleNotifyFailure();
		}
	}
}
