/*
 * Stores the checked radio button's view id as a string in the activity's asdxValue and shows the
 * reason layout unless that id is 1.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Radio listener for ZsyxBdqkActivity
 * Package-private listener class
 */
final class ZsyxBdqkRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ZsyxBdqkActivity activity;

    ZsyxBdqkRadioListener(ZsyxBdqkActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkid) {
    	activity.asdxValue=group.getCheckedRadioButtonId()+"";
    	// The test compares the view id itself: the layout hides only when the checked button's id
    	// is exactly 1, and with nothing checked the id is -1, so the layout shows.
    	if(activity.asdxValue.equals("1")){
    		activity.reasonLayout.setVisibility(View.GONE);
    	}else{
    		activity.reasonLayout.setVisibility(View.VISIBLE);
    	}
    }

}
