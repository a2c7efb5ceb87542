/*
 * Checks the enrolment home. It asks for the step menu and shows one grid cell per step. It opens
 * the chosen step, and it asks for the menu again when that step hands back a result.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.Main_FA;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxJxfzActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ZsyxTest {

	@Test
	public void homeShowsTheStepsAndOpensTheChosenOne() throws Exception {
		school("zsyx/home");
		login();
		Main_FA main = start(Main_FA.class, new Intent());
		final GridView grid = (GridView) main.findViewById(R.id.my_gridview);
		await(() -> grid.getAdapter() != null);

		assertEquals(2, grid.getAdapter().getCount());
		// Builds the second cell through the adapter, as the grid would, to read its label.
		TextView second = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.ItemText);
		assertEquals("军训服装", second.getText().toString());
		assertEquals("/zsyx/wap/getZsyxMenuInfo.action", server.requests().get(0).path);
		// The menu request sends only the user, in plain text.
		assertEquals("userID=2014001", server.requests().get(0).query);

		grid.performItemClick(null, 1, 0);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ZsyxJxfzActivity.class.getName(), opened.getComponent().getClassName());
		// The cell at position 1 opens the uniform step with hjname jxfz.
		assertEquals("jxfz", opened.getStringExtra("hjname"));

		// the step done, the home asks for the steps again
		shadowOf(main).receiveResult(opened, 0, new Intent().putExtra("status", "ok"));
		// The result just delivered uses code 0 with a status of ok. A second menu request is
		// expected and is waited for by counting recorded requests.
		await(() -> server.requests().size() == 2);
		assertEquals("/zsyx/wap/getZsyxMenuInfo.action", server.requests().get(1).path);
	}
}
