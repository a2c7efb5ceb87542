/*
 * Searches the contacts menu for a name and opens the only hit. The search query carries the name
 * %u-escaped in gjc, the result list must hold exactly one row, and its detail must show the
 * colleague's name, phone and mail.
 */
package com.dorlalia.officeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlalia.activity_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OaContactsTest extends OaMenuTest {

	@Test
	public void colleagueIsFoundAndShown() throws Exception {
		teacher("officeb/contacts");
		Activity search = menu("通讯录");
		((EditText) search.findViewById(R.id.ev_input)).setText("王五");
		search.findViewById(R.id.btn_seacher).performClick();
		settle();
		assertTrue(server.requests().get(server.requests().size() - 1).query.contains("gjc=%u738B%u4E94"));
		ListView rows = (ListView) search.findViewById(R.id.kxjs_lv_table);
		assertEquals(1, rows.getAdapter().getCount());
		// The row is opened through the list's item-click listener at position 0, not through a
		// click on the row view.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		settle();
		String shown = OaArrangementsTest.text(next(search).findViewById(R.id.xTableLayout));
		assertTrue(shown, shown.contains("王五") && shown.contains("13800000001") && shown.contains("ww@school.cn"));
	}
}
