/*
 * Supplies pre-built page views from the activity's pageViews list to a ViewPager. No pages are
 * created here: instantiateItem attaches the view at that index and destroyItem detaches it, so
 * pageViews must hold one view per page and its size sets the page count.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 各学期页面（ScrollView）的适配器
 */
final class JianKaoAnPaiPagerAdapter extends PagerAdapter {

	final JianKaoAnPaiActivity activity;

	JianKaoAnPaiPagerAdapter(JianKaoAnPaiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) activity.pageViews.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView((View) activity.pageViews.get(arg1));
		// The view itself is the page key, which lets isViewFromObject compare by identity.
		return activity.pageViews.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// null means no adapter state is saved.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
}
