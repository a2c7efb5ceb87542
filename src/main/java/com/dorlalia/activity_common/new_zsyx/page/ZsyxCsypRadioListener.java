/*
 * Records the checked radio button's view id as a string in the activity's selectedChoice; with no
 * button checked the value becomes -1.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.RadioGroup;

/**
 * Radio listener for ZsyxCsypActivity
 * Package-private listener class
 */
final class ZsyxCsypRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ZsyxCsypActivity activity;

    ZsyxCsypRadioListener(ZsyxCsypActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
    	activity.selectedChoice = arg0.getCheckedRadioButtonId() + "";
    }
}
