/*
 * Switches the teacher activity's ViewPager to the page whose index matches the clicked menu
 * item's tag.
 */
package com.dorlalia.activity_common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class HomePageDotTeaMenuClickListener implements View.OnClickListener {
	final HomePageDotTeaActivity activity;

	HomePageDotTeaMenuClickListener(HomePageDotTeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String message = "OnClick" + view.getTag();
		FrameLayout menuIndicate = (FrameLayout) activity.helpLayout
				.getChildAt(0);

		LinearLayout menuLine = (LinearLayout) menuIndicate.getChildAt(1);

		// Stops quietly when the indicator frame has no second child.
		if (menuLine == null)
			return;

		for (int j = 0; j < menuLine.getChildCount(); j++) {
			View _menuItem = menuLine.getChildAt(j);

			// Tags follow "menu_stu_id_" plus an index, so a tag of "menu_stu_id_2" selects page
			// 2; a tag that matches no index in the row leaves the page unchanged.
			if (view.getTag().equals("menu_stu_id_" + j)) {
				activity.viewPager.setCurrentItem(j);
				break;
			}
		}
	}
}
