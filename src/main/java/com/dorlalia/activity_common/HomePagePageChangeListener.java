/*
 * Keeps HomePageDotActivity in step with its pager: when a page becomes selected, the page is
 * shown first and the indicator is moved after; scroll callbacks are ignored.
 */
package com.dorlalia.activity_common;

import android.support.v4.view.ViewPager;

final class HomePagePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomePageDotActivity activity;

	HomePagePageChangeListener(HomePageDotActivity activity) {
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
		String message = "onPageSelected page=" + page;
		activity.showPage(page);
		activity.updateIndicator(page);
	}
}
