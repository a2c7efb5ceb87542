/*
 * Keeps GetReceiveActivity's tab strip in step with its ViewPager. When a page is selected, it
 * calls selectTab and then highlightTab with the same index; scroll callbacks do nothing.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.support.v4.view.ViewPager;

final class ReceivePageChangeListener implements ViewPager.OnPageChangeListener {
	final GetReceiveActivity activity;

	ReceivePageChangeListener(GetReceiveActivity p1GetReceiveActivity) {
		this.activity = p1GetReceiveActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		return;
	}

	@Override
	public final void onPageScrolled(int arg1, float arg2, int arg3) {
		return;
	}

	@Override
	public final void onPageSelected(int index) {
		// 切换标签
		this.activity.selectTab(index);
		// 高亮标签
		this.activity.highlightTab(index);
	}
}
