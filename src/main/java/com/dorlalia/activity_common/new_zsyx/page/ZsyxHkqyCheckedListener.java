/*
 * Records the radio group's current selection on ZsyxHkqyActivity.choice as the decimal string of
 * the checked button's view id.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.RadioGroup;

/**
 * Radio listener for ZsyxHkqyActivity
 */
final class ZsyxHkqyCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ZsyxHkqyActivity activity;

    ZsyxHkqyCheckedListener(ZsyxHkqyActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group rather than checkedId; with nothing checked the id is -1, giving "-1".
        activity.choice = "" + group.getCheckedRadioButtonId();
    }
}
