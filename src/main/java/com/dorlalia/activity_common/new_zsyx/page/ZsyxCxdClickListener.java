/*
 * Click handler that loads fee information through ZsyxCxdActivity on each click, passing the
 * activity's stored context.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * Click listener for ZsyxCxdActivity
 * Package-private listener class
 */
final class ZsyxCxdClickListener implements View.OnClickListener {
    final ZsyxCxdActivity activity;

    ZsyxCxdClickListener(ZsyxCxdActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View arg0) {
        activity.loadFeeInfo(activity.activityContext);
    }
}
