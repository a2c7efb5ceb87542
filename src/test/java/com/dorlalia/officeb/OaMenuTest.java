package com.dorlalia.officeb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_page.menu.OaMenuPage;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The OA menu (T4) on a teacher's home page: a job starts with a click on its item. */
public abstract class OaMenuTest extends StandInTest {

	/**
	 * Logs in 2014001 as a teacher holding the TE12 rights listed.
	 */
	protected void teacher(String data) throws Exception {
		school(data);
		user("2014001", "TEA", "{TE1203:'1',TE1204:'1',TE1205:'1',TE1206:'1',TE1207:'1',TE1208:'1',"
				+ "TE1209:'1',TE1211:'1',TE1215:'1'}");
	}

	/**
	 * The Intent the menu passes to the items it preloads nothing for ("data" = ""): AppUtils2.openActivityOrAlert
	 * answers an empty "data" with "没有获取到数据！", so these screens are started as the menu hands them on.
	 */
	protected Intent menuIntent() {
		return new Intent().putExtra("data", "");
	}

	/** Clicks the menu item of that text and opens the screen it starts. */
	protected Activity menu(String text) throws Exception {
		// A bare activity hosts the grid. OaMenuPage fills it, and settle lets its loading finish
		// before the items are read.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new OaMenuPage(home, grid);
		settle();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Items are maps with the label under itemText. Only the first match is clicked.
			if (text.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("itemText"))) {
				grid.performItemClick(null, i, i);
				settle();
				return next(home);
			}
		}
		// Thrown when no item carries that text, for example when the user lacks the right for it.
		throw new AssertionError("no menu item " + text);
	}

	/** Picks the first colleague of the first department in the recipient picker (OaSelectMultiDialog) and saves. */
	protected void pickFirstColleague(Activity screen) throws Exception {
		screen.findViewById(R.id.xEditDropdownlistDisplay).performClick();
		settle();
		AlertDialog picker = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			// The last shown dialog titled 转交人员 is kept. If there is none, picker stays null and
			// the next line throws NullPointerException.
			picker = "转交人员".equals(String.valueOf(shadowOf(shown).getTitle())) ? (AlertDialog) shown : picker;
		}
		ListView people = (ListView) picker.findViewById(R.id.oa_dbgz_checkBox_items);
		people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}
}
