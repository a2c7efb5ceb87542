/*
 * When refreshed, clears the activity's table background to transparent and then calls its
 * onComplete, in that order, on the activity passed at construction.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.graphics.Color;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * 设置默认的背景色
 * */
public  final class BackgroundResetListener implements
		RefreshCallback {

	public BackgroundResetListener(JiaoCaiPJTJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.tableLayout.setBackgroundColor(Color.TRANSPARENT);
		activity.onComplete();
	}

	final JiaoCaiPJTJCXActivity activity;
}
