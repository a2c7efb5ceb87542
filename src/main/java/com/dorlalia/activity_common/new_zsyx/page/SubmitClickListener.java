/*
 * Submit button for the number selection page; a tap passes the activity's context to submitForm.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * 手机选号提交按钮
 */
final class SubmitClickListener implements View.OnClickListener {
    final ZsyxSjxhActivity activity;

    SubmitClickListener(ZsyxSjxhActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm(activity.activityContext);
    }
}
