/*
 * Maps a menu id of the form menu_stu_id_<index> to that page: menu_stu_id_2 selects page 2, and
 * ids with no index below menuItems size change nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.a.HorizontalMenuListener;

/**
 * 点击学期标签时切换到对应页面
 */
final class JianKaoAnPaiTabSelector implements HorizontalMenuListener {

	final JianKaoAnPaiActivity activity;

	JianKaoAnPaiTabSelector(JianKaoAnPaiActivity activity) {
		this.activity = activity;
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
