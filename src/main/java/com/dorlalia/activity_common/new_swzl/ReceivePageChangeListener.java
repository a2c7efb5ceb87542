/*
 * Keeps the found-notice tab bar and content in step with the pager by calling showTab and then
 * highlightTab for each selected page.
 */
package com.dorlalia.activity_common.new_swzl;

import android.support.v4.view.ViewPager;

final class ReceivePageChangeListener implements ViewPager.OnPageChangeListener{
	final ReceiveActivity activity;

	ReceivePageChangeListener(ReceiveActivity receiveActivity){
		this.activity = receiveActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int state){}

	@Override
	public final void onPageScrolled(int arg0,float arg1, int arg2){}

	@Override
	public final void onPageSelected(int arg0){
		// Because showTab runs on every selection, landing on page 1 starts a fresh server load
		// each time.
		activity.showTab(arg0);
		activity.highlightTab(arg0);
	}
}
