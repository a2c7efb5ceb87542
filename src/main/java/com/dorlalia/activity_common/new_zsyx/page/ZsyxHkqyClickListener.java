/*
 * Forwards a tap on the submit button to ZsyxHkqyActivity.submit, passing the activity's own
 * context field.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * 户口迁移提交按钮
 */
final class ZsyxHkqyClickListener implements View.OnClickListener {
    final ZsyxHkqyActivity activity;

    ZsyxHkqyClickListener(ZsyxHkqyActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.submit(activity.context);
    }
}
