/*
 * Routes clicks to CourseActivity.onBackPressed, so the title's back button acts like the system
 * back key.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

/**
 * @description 后退按钮点击事件监听器
 */
final class TitleBackClickListener implements View.OnClickListener {

    final CourseActivity activity;

    TitleBackClickListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
