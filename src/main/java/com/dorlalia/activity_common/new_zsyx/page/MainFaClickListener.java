/*
 * Forwards a click on any view this listener is attached to into Main_FA.handleBack.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * Click Listener
 */
final class MainFaClickListener implements View.OnClickListener {
    final Main_FA activity;

    MainFaClickListener(Main_FA activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.handleBack();
    }
}
