/*
 * Menu callback for HomePageDotActivity that maps a selected tag "menu_stu_id_" + j, for j within
 * the activity's menuItems, to pager page j; any other tag is ignored.
 */
package com.dorlalia.activity_common;

import com.dorlalia.activity_common.a.GridMenuListener;

final class StudentMenuSelectListener implements GridMenuListener {
	final HomePageDotActivity activity;

	StudentMenuSelectListener(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMenuItemSelected(String tag) {

		for (int j = 0; j < activity.menuItems.size(); j++) {
			if (("menu_stu_id_" + j).equals(tag)) {
				activity.viewPager.setCurrentItem(j);
				break;
			}
		}

	}
}
