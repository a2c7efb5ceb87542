package com.dorlalia.officea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.new_page.menu.OaMenuPage;
import com.dorlalia.stub.CampusServer;

import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens an OA screen the way the OA menu page does: the item's click, then its load. */
public abstract class OaMenuTest extends StandInTest {

	protected Activity openMenu(String itemId) throws Exception {
		// Hosts the OA menu page on a bare Activity. settle() lets the menu load before its items
		// are counted.
		Activity home = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
		GridView grid = new GridView(home);
		new OaMenuPage(home, grid);
		settle();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Adapter items must be HashMaps carrying an "itemId". A missing id fails with an
			// AssertionError.
			if (itemId.equals(((HashMap<?, ?>) grid.getAdapter().getItem(i)).get("itemId"))) {
				grid.performItemClick(null, i, i);
				settle();
				return next(home);
			}
		}
		throw new AssertionError("no menu item " + itemId);
	}

	/** The view showing exactly the given text on the screen (a button, a label, a cell). */
	protected static View find(Activity screen, String label) {
		// findViewsWithText matches substrings regardless of case, so the exact comparison below
		// picks the first view whose whole text is equal. Each match is cast to TextView.
		return find(screen.getWindow().getDecorView(), label);
	}

	protected static View find(View screen, String label) {
		ArrayList<View> found = new ArrayList<View>();
		screen.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (label.equals(((TextView) view).getText().toString())) {
				return view;
			}
		}
		throw new AssertionError("no " + label);
	}

	/** The last request the app sent to the stand-in. */
	protected CampusServer.Request last() {
		return server.requests().get(server.requests().size() - 1);
	}

	/** The first request the app sent to the given path. */
	protected CampusServer.Request request(String path) {
		for (CampusServer.Request request : server.requests()) {
			if (request.path.equals(path)) {
				return request;
			}
		}
		throw new AssertionError("nothing sent to " + path);
	}

	/** The last dialog shown with the given title. */
	protected static AlertDialog dialog(String title) {
		// Keeps the last dialog with that title, so the most recent one is returned.
		// String.valueOf turns a null title into "null" instead of throwing.
		AlertDialog found = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				found = (AlertDialog) dialog;
			}
		}
		if (found == null) {
			throw new AssertionError("no dialog " + title);
		}
		return found;
	}
}
