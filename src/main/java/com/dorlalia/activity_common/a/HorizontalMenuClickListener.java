/*
 * Like the grid menu handler, but for a clickable item it first records the view as the builder's
 * selected TextView. It then passes the item's tag string to any listener.
 */
package com.dorlalia.activity_common.a;

import android.view.View;
import android.widget.TextView;

final class HorizontalMenuClickListener implements View.OnClickListener {
	final HorizontalMenuBuilder menu;

	HorizontalMenuClickListener(HorizontalMenuBuilder menu1) {
		this.menu = menu1;
	}

	@Override
	public final void onClick(View view) {
		// The tag is read before the clickable check, so every item needs a tag.
		String s = view.getTag().toString();

		// 可点击时才触发菜单事件
		if (view.isClickable()) {
			menu.selectedView = (TextView) view;
			menu.activity.getLayoutInflater();

			if (menu.listener != null)
				menu.listener.onMenuItemSelected(s);
		}
	}
}
