/*
 * Forwards a grid menu cell's click to the builder's listener as the cell's tag string, but only
 * while the cell is clickable and a listener is set.
 */
package com.dorlalia.activity_common.a;

import android.view.View;

final class GridMenuClickListener implements View.OnClickListener {
	final GridMenuBuilder menu;

	GridMenuClickListener(GridMenuBuilder menu1) {
		this.menu = menu1;
	}

	@Override
	public final void onClick(View view) {
		String s = view.getTag().toString();

		// 可点击时才触发菜单事件
		if (view.isClickable()) {
			menu.activity.getLayoutInflater();

			if (menu.listener != null)
				menu.listener.onMenuItemSelected(s);
		}
	}
}
