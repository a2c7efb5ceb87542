/*
 * Sends a tap on the submit button to ZsyxHycActivity.submitForm with the context the activity
 * stores.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * 环节提交按钮
 */
final class ZsyxHycClickListener implements View.OnClickListener {
    final ZsyxHycActivity activity;

    ZsyxHycClickListener(ZsyxHycActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm(activity.context);
    }
}
