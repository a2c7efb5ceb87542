/*
 * Click handler that starts ZsyxBdqkActivity's form submission on each click, passing the
 * activity's own stored context.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * Click listener for ZsyxBdqkActivity
 * Package-private listener class
 */
final class ZsyxBdqkClickListener implements View.OnClickListener {
    final ZsyxBdqkActivity activity;

    ZsyxBdqkClickListener(ZsyxBdqkActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View pView) {

        activity.submitForm(activity.context);

    }

}
