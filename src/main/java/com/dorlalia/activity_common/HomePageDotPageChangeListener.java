/*
 * Keeps the home page in step with swipes: when the pager settles on a page, the activity shows
 * that page and moves its dot indicator. Scroll progress and state changes are ignored.
 */
package com.dorlalia.activity_common;

import android.support.v4.view.ViewPager;

final class HomePageDotPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomePageDotActivity activity;

	HomePageDotPageChangeListener(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int page) {
		activity.showPage(page);
		activity.updateIndicator(page);
	}
}
