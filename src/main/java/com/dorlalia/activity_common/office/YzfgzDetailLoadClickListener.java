package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

/**
 * Each click creates a fresh LoadingDialog for the detail screen and shows it. It replaces
 * whatever loader was stored before.
 */
final class YzfgzDetailLoadClickListener implements View.OnClickListener {
	final GetYzfgzDetailActivity activity;

	YzfgzDetailLoadClickListener(GetYzfgzDetailActivity yzfgzDetailActivity) {
		activity = yzfgzDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.loader = new LoadingDialog(activity);
		activity.loader.showLoadingDialog();
	}
}
