/*
 * On page change, highlights the matching tab through selectTab, then loads that page's exam
 * rounds unless the activity is already loading, so a swipe during a load does not start a second
 * one.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.support.v4.view.ViewPager;

/**
 * 切换页面时高亮对应学期标签并加载该学期内容
 */
final class JianKaoAnPaiPageListener implements ViewPager.OnPageChangeListener {

	final JianKaoAnPaiActivity activity;

	JianKaoAnPaiPageListener(JianKaoAnPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
		if (!activity.isLoading) {
			activity.loadExamRounds(position);
		}
	}
}
