/*
 * Moves the home pager to page j when the tapped view's tag equals "menu_stu_id_" + j, trying each
 * j over the first row of the activity's help layout.
 */
package com.dorlalia.activity_common;

import android.view.View;
import android.widget.LinearLayout;

final class HomePageMenuClickListener implements View.OnClickListener {
	final HomePageDotActivity activity;

	HomePageMenuClickListener(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		LinearLayout menuLine = (LinearLayout) activity.helpLayout.getChildAt(0);
		// Without a first row there is nothing to match, so the click is ignored.
		if (menuLine == null)
			return;

		for (int j = 0; j < menuLine.getChildCount(); j++) {
			View _menuItem = menuLine.getChildAt(j);

			// Example: a tag of menu_stu_id_2 selects page 2, provided the row has at least three
			// children.
			if (view.getTag().equals("menu_stu_id_" + j)) {
				activity.viewPager.setCurrentItem(j);
				break;
			}
		}
	}
}
