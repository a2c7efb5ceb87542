/*
 * Moves the found-notice pager to the tab whose grid-menu id was tapped.
 */
package com.dorlalia.activity_common.new_swzl;

import com.dorlalia.activity_common.a.GridMenuListener;

final class ReceiveTabSelectListener implements GridMenuListener{
	final ReceiveActivity activity;

	ReceiveTabSelectListener(ReceiveActivity receiveActivity){
		this.activity = receiveActivity;
	}

	@Override
	public final void onMenuItemSelected(String menuId){
		for (int i = 0; i < activity.menuItems.size(); i++) {
			// For example, "menu_stu_id_0" selects the publish page, and an id with no match
			// leaves the pager where it is.
			String currentId = "menu_stu_id_" + i;
			if (currentId.equals(menuId)) {
				activity.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
