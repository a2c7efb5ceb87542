/*
 * Tab click handler for the day course screen: each tab gets a listener holding its page index,
 * and a click switches the activity's pager to that page.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

/**
 * @description Tab标签点击事件监听
 */
final class DayTabClickListener implements View.OnClickListener {

    final DayCourseActivity activity;
    private int index;

    public DayTabClickListener(DayCourseActivity dayCourseActivity, int i) {
        this.activity = dayCourseActivity;
        this.index = 0;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pager.setCurrentItem(this.index);
    }
}
