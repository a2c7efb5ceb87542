/*
 * Footer tap hands off to DynamicListView.loadMore, which ignores it while a load is running.
 */
package com.dorlalia.activity_common.new_view;

import android.view.View;

/**
 * “加载更多”栏点击
 */
final class LoadMoreClickListener implements View.OnClickListener {
	final DynamicListView listView;

	LoadMoreClickListener(DynamicListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.loadMore();
	}
}
