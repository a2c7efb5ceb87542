/*
 * Routes a tap on the submit button to ZsyxJfxzActivity.submitForm, passing the activity's context
 * field.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * 缴费须知提交按钮
 */
final class ZsyxJfxzClickListener implements View.OnClickListener {
    final ZsyxJfxzActivity activity;

    ZsyxJfxzClickListener(ZsyxJfxzActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm(activity.context);
    }
}
