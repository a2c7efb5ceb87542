/*
 * Moves the loss screen's pager to the tab whose grid-menu id was tapped.
 */
package com.dorlalia.activity_common.new_swzl;

import com.dorlalia.activity_common.a.GridMenuListener;

final class LossTabSelectListener implements GridMenuListener{
	final LossActivity activity;

	LossTabSelectListener(LossActivity lossActivity){
		this.activity = lossActivity;
	}

	@Override
	public final void onMenuItemSelected(String menuId){
		for(int i =0;i < activity.tabs.size() ; i++){
			// Ids follow the "menu_stu_id_" plus index pattern. For example, "menu_stu_id_1" moves
			// to page 1, and an id that matches no index does nothing.
			String currentId = "menu_stu_id_"+i;
			if(currentId.equals(menuId)){
				activity.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
