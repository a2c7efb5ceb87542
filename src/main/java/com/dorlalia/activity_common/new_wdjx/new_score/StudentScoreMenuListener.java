/*
 * Maps a horizontal-menu selection id of the form "menu_stu_id_<i>" to pager page i, checking
 * indices below the size of menuItems. An id that matches none of them leaves the page unchanged.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.a.HorizontalMenuListener;

final class StudentScoreMenuListener implements HorizontalMenuListener {
	
	final StudentScoreActivityNew activity;
	
	StudentScoreMenuListener(StudentScoreActivityNew ssan) {
		activity = ssan;
	}

	@Override
	public void onMenuItemSelected(String id) {
		for (int i = 0; i < activity.menuItems.size(); i++) {
			if (("menu_stu_id_" + i).equals(id)) {
				activity.viewPager.setCurrentItem(i);
				break;
			}
		}
	}

}
