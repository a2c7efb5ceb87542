/*
 * Reads the tapped entry's itemId. The three ids that CampusCardMenu builds lead to no action, and
 * the back id returns. Only an id that matches none of these shows the under-construction dialog.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class CampusCardMenuItemClickListener implements AdapterView.OnItemClickListener {
	private final CampusCardMenu owner;

	CampusCardMenuItemClickListener(CampusCardMenu paramTeacherMenu) {
		this.owner = paramTeacherMenu;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		// Assumes every adapter item is a HashMap with a String itemId.
		String itemId = (String) ((HashMap) paramAdapterView.getItemAtPosition(paramInt)).get("itemId");

		if ("menu_tea_id_fyjn".equals(itemId)) {
		} else if ("menu_tea_id_yecx".equals(itemId)) {

		} else if ("menu_tea_id_qdcx".equals(itemId)) {
		} else if ("menu_tea_id_fh".equals(itemId))
			return;
		else {
			this.owner.showUnderConstruction();
		}
	}
}
