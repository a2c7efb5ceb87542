/*
 * Mirrors a checkbox state into ZsyxBdqkActivity's isGxValue as the string 1 or 0, which
 * ZsyxBdqkRequest later sends as the isgx field.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.CompoundButton;

/**
 * Checked change listener for ZsyxBdqkActivity
 * Package-private listener class
 */
final class ZsyxBdqkCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ZsyxBdqkActivity activity;

    ZsyxBdqkCheckedListener(ZsyxBdqkActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Strings rather than booleans, because the value goes straight into the string parameter
        // map.
        if (isChecked) {
            activity.isGxValue = "1";
        } else {
            activity.isGxValue = "0";
        }
    }
}
