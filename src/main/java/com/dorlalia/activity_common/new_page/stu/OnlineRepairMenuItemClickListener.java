/*
 * Handles taps on the online-repair grid by the row's itemId: the repair id and "menu_stu_id_fh"
 * do nothing, and any other id shows the under-construction dialog.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class OnlineRepairMenuItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final OnlineRepairMenu menu;

	OnlineRepairMenuItemClickListener(OnlineRepairMenu menu) {
		this.menu = menu;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		// Rows come from OnlineRepairMenu's data list, whose only id is "menu_stu_id_wsbx".
		HashMap item = (HashMap) parent.getItemAtPosition(pos);
		String itemId = (String) item.get("itemId");
		if ("menu_stu_id_wsbx".equals(itemId)) {
			// 网上报修: no action
		} else if ("menu_stu_id_fh".equals(itemId)) {
			// no action
		} else {
			menu.showUnderConstructionDialog();
		}
	}
}
