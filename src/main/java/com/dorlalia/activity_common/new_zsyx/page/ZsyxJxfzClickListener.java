/*
 * Hands a tap on the submit button to ZsyxJxfzActivity.submitForm, using the context the activity
 * keeps.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * 军训服装提交按钮
 */
final class ZsyxJxfzClickListener implements View.OnClickListener {
    final ZsyxJxfzActivity activity;

    ZsyxJxfzClickListener(ZsyxJxfzActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm(activity.context);
    }
}
