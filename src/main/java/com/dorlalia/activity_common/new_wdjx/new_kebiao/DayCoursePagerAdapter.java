/*
 * Pager adapter over a fixed list of prebuilt page views for the day course screen. Each page
 * object is the view itself: instantiateItem adds the view to the pager and returns it, so
 * isViewFromObject can compare by identity.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * @description 日课表页适配器
 */
final class DayCoursePagerAdapter extends PagerAdapter {

    final DayCourseActivity activity;
    public List views;

    public DayCoursePagerAdapter(DayCourseActivity context, List list) {
        this.activity = context;
        this.views = list;
    }

    @Override
    public final void destroyItem(View view, int i, Object obj) {
        // Positions at or past the list size are skipped, so a list that has shrunk never causes
        // an out-of-range lookup.
        if (i < this.views.size()) {
            View child = (View) this.views.get(i);
            ((ViewPager) view).removeView(child);
        }
    }

    @Override
    public final void finishUpdate(View view) {
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) this.views.get(i), 0);
        return this.views.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        // No pager state is saved, so there is nothing to restore.
        return null;
    }

    @Override
    public final void startUpdate(View view) {
    }
}
