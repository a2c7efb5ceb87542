/*
 * On page selection, highlights the matching tab and shows the activity's shared empty-tip layout
 * only when that page's list adapter has no rows.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.support.v4.view.ViewPager;
import android.view.View;

final class StudentScorePageListener implements ViewPager.OnPageChangeListener {

	final StudentScoreActivityNew activity;
	
	StudentScorePageListener(StudentScoreActivityNew ssan) {
		activity = ssan;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/*
	 * 当分页面被选中时使其标签高亮
	 */
	@Override
	public void onPageSelected(int position) {
		activity.highlightTab(position);
		// listViews must hold a list with an adapter set at every page index, or this line throws.
		if (activity.listViews[position].getAdapter().getCount() == 0) {
			activity.emptyTipLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyTipLayout.setVisibility(View.GONE);
		}
	}

}
