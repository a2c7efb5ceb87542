/*
 * Keeps a ViewPager, its tab indicator and the activity's todayIndex in step when a page is
 * selected; the other callbacks do nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.os.Handler;
import android.support.v4.view.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final DayCourseActivity activity;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this listener.
     */
    private Handler handler;
    private ViewPager pager;

    public PageChangeListener(DayCourseActivity activity, ViewPager pager) {
        this.activity = activity;
        this.handler = new Handler();
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.pager.setCurrentItem(position);
        // Moves the tab indicator 300 ms later through the handler, while todayIndex is updated
        // right away.
        this.handler.postDelayed(new TabIndicatorMoveRunnable(this, position), 300);
        this.activity.todayIndex = position;
    }
}
