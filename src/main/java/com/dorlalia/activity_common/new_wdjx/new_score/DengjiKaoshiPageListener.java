/*
 * Keeps the owning activity in step with the ViewPager: on each page selection it highlights that
 * page's tab, then records the position in currentIndex.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.support.v4.view.ViewPager;

final class DengjiKaoshiPageListener implements ViewPager.OnPageChangeListener {
	
	final DengjiKaoshiActivityNew activity;
	
	DengjiKaoshiPageListener(DengjiKaoshiActivityNew dkan) {
		activity = dkan;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.highlightTab(position);
		activity.currentIndex = position;
	}

}
