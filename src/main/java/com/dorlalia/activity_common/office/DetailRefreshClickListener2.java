package com.dorlalia.activity_common.office;

import android.view.View;

final class DetailRefreshClickListener2 implements View.OnClickListener {

	final GetYzfgzDetailActivity activity;

	DetailRefreshClickListener2(GetYzfgzDetailActivity yzfgzDetailActivity) {
		activity = yzfgzDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestReturn();
	}
}
