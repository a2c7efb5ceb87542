/*
 * Helpers for the timetable tests: open a screen through the home page's menu grid, then read or
 * find the TextViews it shows. texts() walks the decor view depth first and find() searches it by
 * exact text, so both see only what is on the window.
 */
package com.dorlalia.wdjx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.new_page.menu.TeaMenuPage;
import com.dorlalia.activity_common.new_page.stu.StuMenuPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** Opens a screen of 我的学业/我的教学 the way the home page does: a click on the menu item. */
abstract class WdjxTest extends StandInTest {

	/**
	 * A bare Activity stands as home, and TeaMenuPage or StuMenuPage, chosen by the session's user
	 * type, fills a new GridView whose items are Maps labelled by itemText.
	 */
	protected Activity menu(String label) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		if ("TEA".equals(com.dorlalia.model.UserSession.getUserType())) {
			new TeaMenuPage(home, grid);
		} else {
			new StuMenuPage(home, grid);
		}
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (label.equals(((Map) grid.getAdapter().getItem(i)).get("itemText"))) {
				// A null view with position and id both i is enough for the grid's item listener;
				// settle() lets the started screen load before next() returns it.
				grid.performItemClick(null, i, i);
				settle();
				return next(home);
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	/** The texts the screen shows, in layout order. */
	protected static List<String> texts(Activity screen) {
		List<String> all = new ArrayList<String>();
		collect(screen.getWindow().getDecorView(), all);
		return all;
	}

	private static void collect(View view, List<String> all) {
		// isShown() also checks every ancestor, so text in a hidden group is skipped even though
		// the walk still goes into it.
		if (view instanceof TextView && view.isShown()) {
			all.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), all);
			}
		}
	}

	/** The shown view with this text; one that reacts to a click first. */
	protected static View find(Activity screen, String text) {
		List<View> views = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches text that contains the search, ignoring case, so the loop
		// keeps only exact matches.
		screen.getWindow().getDecorView().findViewsWithText((ArrayList<View>) views, text, View.FIND_VIEWS_WITH_TEXT);
		View shown = null;
		for (View v : views) {
			if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
				// A view with a click listener wins at once; otherwise the first shown match is
				// kept, so of two views showing the same text the clickable one is returned.
				if (v.hasOnClickListeners()) {
					return v;
				}
				shown = shown == null ? v : shown;
			}
		}
		if (shown != null) {
			return shown;
		}
		throw new AssertionError("no view shows " + text + " in " + texts(screen));
	}
}
