/*
 * Serves the activity's listViewList as ViewPager pages. Each page object is the View itself,
 * added on instantiate and removed on destroy, which lets isViewFromObject compare by identity.
 * The page count follows the list's size, and no pager state is kept.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class StudentScorePagerAdapter extends PagerAdapter {

	final StudentScoreActivityNew activity;
	
	StudentScorePagerAdapter(StudentScoreActivityNew ssan) {
		super();
		activity = ssan;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(activity.listViewList.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return activity.listViewList.size();
	}

	@Override
	public int getItemPosition(Object object) {

		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {

		((ViewPager) arg0).addView(activity.listViewList.get(arg1));
		return activity.listViewList.get(arg1);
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
		// Returning null means nothing is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}
