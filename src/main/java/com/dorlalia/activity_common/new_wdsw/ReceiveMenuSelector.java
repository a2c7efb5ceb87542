/*
 * Maps a grid menu selection to a page of GetReceiveActivity's pager, using ids of the form
 * menu_stu_id_ followed by the page index.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.a.GridMenuListener;

final class ReceiveMenuSelector implements GridMenuListener {
	final GetReceiveActivity activity;

	ReceiveMenuSelector(GetReceiveActivity p1GetReceiveActivity) {
		this.activity = p1GetReceiveActivity;
	}

	@Override
	public final void onMenuItemSelected(String menuId) {
		for (int i = 0; i < this.activity.tabItems.size(); i++) {
			// Only indexes below tabItems.size() are tried, so menu_stu_id_2 selects page 2, and
			// an unmatched id leaves the pager unchanged.
			if (("menu_stu_id_" + i).equals(menuId)) {
				this.activity.pager.setCurrentItem(i);
				break;
			}
		}
		return;
	}
}
