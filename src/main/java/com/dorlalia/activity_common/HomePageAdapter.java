/*
 * Pager adapter that feeds a ViewPager straight from the activity's pageLayouts list, so the page
 * count and each page view always mirror that shared list. Views are added to and removed from the
 * container by position as the pager asks. Each view is returned as its own key object, which
 * isViewFromObject matches by identity.
 */
package com.dorlalia.activity_common;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class HomePageAdapter extends PagerAdapter {
	
	private final HomePageDotTeaActivity activity;

	HomePageAdapter(final HomePageDotTeaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.pageLayouts.get(position));
	}

	@Override
	public void finishUpdate(View container) {	}

	@Override
	public int getCount() {
		return activity.pageLayouts.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.pageLayouts.get(position));
		return activity.pageLayouts.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() {
		// No state is saved, and restoreState ignores whatever it is given, so pages are rebuilt
		// from pageLayouts every time.
		return null;
	}

	@Override
	public void startUpdate(View container) {}

}
