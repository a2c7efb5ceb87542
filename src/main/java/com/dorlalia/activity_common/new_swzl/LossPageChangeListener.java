/*
 * Keeps the loss screen's tab bar in step with its ViewPager by selecting and highlighting the tab
 * for each page the user lands on.
 */
package com.dorlalia.activity_common.new_swzl;

import android.support.v4.view.ViewPager;

final class LossPageChangeListener implements ViewPager.OnPageChangeListener{
	final LossActivity activity;

	LossPageChangeListener(LossActivity lossActivity){
		this.activity = lossActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int state){}

	//页面滚动时调用
	@Override
	public final void onPageScrolled(int arg0,float arg1,int arg2){}

	//页面被选择时调用
	@Override
	public final void onPageSelected(int arg0){
		// The same index is used for both calls, so page n selects and highlights tab n.
		activity.selectTab(arg0);
		activity.highlightTab(arg0);
	}

}
