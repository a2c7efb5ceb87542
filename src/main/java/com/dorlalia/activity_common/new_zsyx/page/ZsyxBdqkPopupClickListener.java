/*
 * On each click, builds a fresh AnchorPopup anchored to the stored button and sends its result to
 * a ZsyxBdqkPopupCallback that holds this listener.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

/**
 * Popup click listener for ZsyxBdqkActivity
 * Package-private listener class
 */
final class ZsyxBdqkPopupClickListener implements View.OnClickListener {
    final ZsyxBdqkActivity activity;
    private Button button;

    public ZsyxBdqkPopupClickListener(ZsyxBdqkActivity ctx, Button button) {
        this.activity = ctx;
        this.button = button;
    }

    @Override
    public void onClick(View arg0) {
        // The cast requires the activity's context field to be an Activity, otherwise a
        // ClassCastException is thrown.
        AnchorPopup popup = new AnchorPopup((Activity) activity.context);
        popup.setCallback(new ZsyxBdqkPopupCallback(this));
        popup.show(button, 4);
    }
}
