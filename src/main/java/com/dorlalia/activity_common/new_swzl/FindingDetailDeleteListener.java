/*
 * On click, replaces the activity's dataLoader with a new LoadingDialog for that activity and
 * shows it, leaving the dialog reachable through the activity field.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

/**
 * 取消发布（删除我的拾物信息）监听器
 */
final class FindingDetailDeleteListener implements View.OnClickListener {

	final GetMyFindingDetailActivity activity;

	FindingDetailDeleteListener(GetMyFindingDetailActivity getMyFindingDetailActivity) {
		this.activity = getMyFindingDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.dataLoader = new LoadingDialog(activity);
		activity.dataLoader.showLoadingDialog();
	}
}
