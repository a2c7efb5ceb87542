/*
 * Maps a grid menu selection back to a pager page: ids follow the pattern "menu_stu_id_<index>",
 * so "menu_stu_id_2" moves the pager to page 2, and ids that match no index are ignored.
 */
package com.dorlalia.activity_common.new_ggfw;

import com.dorlalia.activity_common.a.GridMenuListener;

final class MenuTabSelectListener implements GridMenuListener {
	final GetAddressListActivity activity;

	MenuTabSelectListener(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final void onMenuItemSelected(String menuItemId) {
		for (int i = 0; i < activity.menuItems.size(); i++) {
			if (("menu_stu_id_" + i).equals(menuItemId)) {
				activity.pager.setCurrentItem(i);
				break;
			}
		}
	}
}
