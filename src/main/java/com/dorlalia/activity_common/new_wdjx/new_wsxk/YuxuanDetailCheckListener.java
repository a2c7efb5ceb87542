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
            activity.courseBean.setCheckFlag("1");
        } else {
            activity.courseBean.setCheckFlag("0");
        }

    }
}
