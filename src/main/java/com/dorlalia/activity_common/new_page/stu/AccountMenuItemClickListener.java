/*
 * Routes taps on the account grid: it records the tapped row's itemId on the menu, then either
 * asks for logout confirmation or starts a LoadingDialog whose callback is the menu.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class AccountMenuItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final AccountMenu menu;

	AccountMenuItemClickListener(AccountMenu accountmenu) {
		menu = accountmenu;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos, long id) {
		@SuppressWarnings("rawtypes")
		HashMap item = (HashMap) parent.getItemAtPosition(pos);
		menu.selectedItemId = (String) item.get("itemId");
		if ("menu_stu_id_tcxt".equals(menu.selectedItemId)) {
			menu.showLogoutConfirm();
		} else {
			menu.loader = new LoadingDialog(menu.context,
					menu.callback);
			menu.loader.showLoadingDialog();
		}
	}
}
