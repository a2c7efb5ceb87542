/*
 * Click handler that makes the owning CourseActivity go back, exactly as if the system Back key
 * were pressed.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

/**
 * 返回到上一级Activity
 */
final class BackClickListener implements View.OnClickListener {
	final CourseActivity activity;

	BackClickListener(CourseActivity paramDragTableView2) {
		this.activity = paramDragTableView2;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.onBackPressed();
	}
}
