/*
 * Forwards each page selection in the home ViewPager to the activity: it first shows that page and
 * then moves the indicator to match it. Scroll progress and scroll-state changes are ignored.
 */
package com.dorlalia.activity_common;

import android.support.v4.view.ViewPager;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	private final HomePageDotTeaActivity activity;
	
	HomePageChangeListener(final HomePageDotTeaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int page) {
    	activity.showPage(page);
		activity.updateIndicator(page);
	}

}
