/*
 * Personal info submit button; a tap calls the activity's submit with its stored context.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * 个人信息提交按钮
 */
final class ZsyxGrxxClickListener implements View.OnClickListener {
    final ZsyxGrxxActivity activity;

    ZsyxGrxxClickListener(ZsyxGrxxActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submit(activity.context);
    }
}
