/*
 * Mirrors the detail screen's checkbox into the course bean's tiaoji field: "1" when checked and
 * "0" when unchecked.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.widget.CompoundButton;

final class YuxuanDetailCheckListener implements CompoundButton.OnCheckedChangeListener {
    final YuxuanDetailActivity activity;

    YuxuanDetailCheckListener(YuxuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton box, boolean isChecked) {
        if (isChecked) {
            activity.courseBean.setTiaoji("1");
        } else {
            activity.courseBean.setTiaoji("0");
        }

    }
}
