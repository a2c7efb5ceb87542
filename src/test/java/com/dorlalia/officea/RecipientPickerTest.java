/*
 * Robolectric tests of the person picker used by the flow-monitor screen. The monitor launches the
 * picker for a result. The test starts the picker itself with that intent, picks a member, and
 * feeds the result back to the monitor. A second test shows that a failed member reload empties
 * the list.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetLcjkActivity;
import com.dorlalia.activity_common.office.OaSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecipientPickerTest extends OaMenuTest {

	@Test
	public void personIsPickedByDepartmentAndHandedBack() throws Exception {
		school("officea/picker");
		user("2014001", "TEA", "{TE12:'1',TE1212:'1'}");
		Activity monitor = start(GetLcjkActivity.class, new Intent().putExtra("data", ""));
		// The handler's dropdown button has no fixed text, so it is reached through the parent of
		// its 办理人 label.
		Button handler = (Button) ((View) find(monitor, "办理人").getParent()).findViewById(R.id.xEditDropdownlistDisplay);
		handler.performClick();
		// Robolectric only records the launch, so the picker is started below with the same
		// intent.
		ShadowActivity.IntentForResult request = shadowOf(monitor).getNextStartedActivityForResult();
		assertEquals(OaSelectActivity.class.getName(), request.intent.getComponent().getClassName());

		Activity picker = start(OaSelectActivity.class, request.intent);
		assertEquals("loginId=2014001&type=0", request("/oa/wap/getDbgzZfGroup.aspx").query);
		// On start the picker first fetches the groups with type 0, then the members of group 01,
		// which sends the last request.
		assertEquals("type=0&dm=01", last().query);
		ListView people = (ListView) picker.findViewById(R.id.kxjs_lv_table);
		assertEquals(2, people.getAdapter().getCount());
		people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
		picker.findViewById(R.id.TitleBackBtn).performClick();
		// The result joins the member's code and name with an arrow: 06019 and 李四 give "06019→李四".
		assertEquals("06019→李四", shadowOf(picker).getResultIntent().getStringExtra("result"));

		// receiveResult delivers the picker's code and intent to the monitor, as a return from the
		// picker would.
		shadowOf(monitor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("06019→李四", handler.getText().toString());
	}

	@Test
	public void failedReloadDoesNotShowTheEarlierPeople() throws Exception {
		school("officea/picker");
		user("2014001", "TEA", "{TE12:'1',TE1212:'1'}");
		OaSelectActivity picker = start(OaSelectActivity.class, new Intent());
		ListView people = (ListView) picker.findViewById(R.id.kxjs_lv_table);
		assertEquals(2, people.getAdapter().getCount());
		server.stop(); // the next member query gets no connection
		picker.resetSearch();
		settle();
		// The reload fails, and the list is emptied rather than still showing the two earlier
		// members.
		assertEquals(0, people.getAdapter().getCount());
	}
}
