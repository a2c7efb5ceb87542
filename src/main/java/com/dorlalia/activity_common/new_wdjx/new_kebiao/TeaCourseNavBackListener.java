/*
 * Second back handler for the teacher course screen; like the other back listener, a click calls
 * the activity's onBackPressed.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

/**
 * @description 后退键按钮点击事件监听器
 */
final class TeaCourseNavBackListener implements View.OnClickListener {

    final TeaCourseActivity activity;

    TeaCourseNavBackListener(TeaCourseActivity teaCourseActivity) {
        this.activity = teaCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
