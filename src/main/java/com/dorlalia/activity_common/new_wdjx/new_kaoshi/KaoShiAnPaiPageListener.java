/*
 * Keeps the term tab strip of KaoShiAnPaiActivity in step with the pager: each page selection
 * highlights its tab and, only when no load is running, loads that page's rounds; the scroll
 * callbacks do nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.support.v4.view.ViewPager;

/**
 * 切换页面时高亮对应学期标签并加载该学期内容
 */
final class KaoShiAnPaiPageListener implements ViewPager.OnPageChangeListener {

	final KaoShiAnPaiActivity activity;

	KaoShiAnPaiPageListener(KaoShiAnPaiActivity activity) {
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
		activity.highlightTab(position);
		if (!activity.loading) {
			activity.loadRounds(position);
		}
	}
}
