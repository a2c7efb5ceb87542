/*
 * Back button handler for the teacher course screen; a click runs the activity's own back
 * handling, the same as the system back key.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

/**
 * @description 后退按钮点击事件监听器
 */
final class TeaCourseBackClickListener implements View.OnClickListener {

    final TeaCourseActivity activity;

    TeaCourseBackClickListener(TeaCourseActivity teaCourseActivity) {
        this.activity = teaCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
