package com.dorlalia.ggfw;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.StandInTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** Opens a screen the way a home-screen menu does: the item's click, the menu's fetch, the Activity it starts. */
abstract class MenuTest extends StandInTest {
	protected Activity host;

	/**
	 * Builds the menu page on a bare Activity around an empty GridView. The page class needs a
	 * (Context, View) constructor. Items are matched on their "itemId" entry, and an
	 * AssertionError follows when none matches.
	 */
	protected Activity menu(Class<?> page, String itemId) throws Exception {
		host = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(host);
		page.getConstructor(Context.class, View.class).newInstance(host, grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (itemId.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("itemId"))) {
				grid.performItemClick(null, i, i);
				// The screen is started only after the menu's fetch answers, so queued work must
				// run before next() can see it.
				settle();
				return next(host);
			}
		}
		// This is reached when the rights given to the user leave the item off the grid.
		throw new AssertionError("no menu item " + itemId);
	}

	/** Picks an entry of the screen's drop-down (SpinnerView) as the user does: the button, then the row. */
	protected void pick(Activity screen, int position) throws Exception {
		screen.findViewById(com.dorlalia.activity_common.R.id.xEditDropdownlistListViewDisplay).performClick();
		// The rows live in the newest popup window, so this must follow the button click that
		// opens it.
		ListView rows = (ListView) org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
		// A fresh row view is built from the adapter, because the popup's list is never laid out
		// and has no child views to pass.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		settle();
	}

	/** The texts the screen shows, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// INVISIBLE and GONE texts are left out. Button labels count too, since a Button is a
		// TextView.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			// Depth-first with a parent before its children, so the list order follows the view
			// tree.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
