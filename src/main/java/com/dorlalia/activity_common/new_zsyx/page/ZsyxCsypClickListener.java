/*
 * Click handler that starts ZsyxCsypActivity's purchase submission on each click, passing the
 * activity's stored context.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * Click listener for ZsyxCsypActivity
 * Package-private listener class
 */
final class ZsyxCsypClickListener implements View.OnClickListener {
    final ZsyxCsypActivity activity;

    ZsyxCsypClickListener(ZsyxCsypActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View arg0) {
        activity.submitPurchase(activity.activityContext);
    }
}
