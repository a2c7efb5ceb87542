/*
 * Reacts to tab switches on the course screen by restyling every tab label so that only the
 * current tab shows the normal background and the rest show the shadow one. It reads the
 * activity's tabWidget and tabHost directly, so both must be set up before the first tab change.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

/**
 * @description Tab页标签切换事件监听
 */
final class CourseTabChangeListener implements TabHost.OnTabChangeListener {

    final CourseActivity activity;

    CourseTabChangeListener(CourseActivity courseActivity) {
        this.activity = courseActivity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        String message = "onTabChanged" + tabId;
        for (int i = 0; i < this.activity.tabWidget.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) this.activity.tabWidget.getChildAt(i);
            TextView textView = (TextView) childAt
                    .findViewById(R.id.ItemText);
            // Matching is by position, not by tabId, so the widget's child order must follow the
            // host's tab order.
            if (this.activity.tabHost.getCurrentTab() == i) {
                textView.setBackgroundResource(R.drawable.btn_spe_normal);
            } else {
                textView.setBackgroundResource(R.drawable.btn_spe_shadow);
            }
        }
        if (tabId.equals("tab1")) {
        } else if (tabId.equals("tab2")) {
        }
    }
}
