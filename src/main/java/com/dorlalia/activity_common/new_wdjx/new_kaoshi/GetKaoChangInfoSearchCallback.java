/*
 * Forwards each refresh request straight to the owning activity's onComplete.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * 批次关键词改变后，按关键词重新画出表格
 */
final class GetKaoChangInfoSearchCallback implements RefreshCallback {
	final GetKaoChangInfoSearchActivity activity;

	GetKaoChangInfoSearchCallback(GetKaoChangInfoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.onComplete();
	}
}
