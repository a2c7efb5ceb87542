/*
 * Maps a tab menu id of the form menu_stu_id_<index> to the pager page at that index, so
 * menu_stu_id_1 selects page 1. An id that matches no index below the activity's items size leaves
 * the current page unchanged.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.a.GridMenuListener;

/* 点击选项卡，切换到对应页面 */
final class HomeTabClickListener implements GridMenuListener {
	final WjtfjlHomeActivity activity;

	HomeTabClickListener(WjtfjlHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMenuItemSelected(String menuId) {
		for (int i = 0; i < activity.items.size(); i++) {
			String currentId = "menu_stu_id_" + i;
			if (currentId.equals(menuId)) {
				activity.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
