/*
 * Robolectric test of forwarded OA work. It opens the list through the OA menu, opens a row's
 * detail and presses deal, which withdraws the item. The request index recorded just before the
 * click lets the test check the withdraw call even though a list reload is sent after it.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetYzfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardedWorkTest extends OaMenuTest {

	@Test
	public void forwardedWorkIsViewedAndWithdrawn() throws Exception {
		school("officea/forwarded");
		user("2014001", "TEA", "{TE12:'1',TE1214:'1'}");
		Activity list = openMenu("menu_oa_id_yizf");
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("采购申请", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		row.performClick();

		Activity detail = next(list);
		assertEquals("部门审核", ((TextView) detail.findViewById(R.id.oa_yzf_schj)).getText().toString());
		assertEquals("李四", ((TextView) detail.findViewById(R.id.oa_yzf_dqhjclr)).getText().toString());
		// Index of the first request the deal click sends; the withdraw is checked there, because
		// last() is then the reload.
		int sent = server.requests().size();
		detail.findViewById(R.id.oa_dbgz_deal).performClick();
		settle();
		assertEquals("/oa/wap/doGzCh.aspx", server.requests().get(sent).path);
		// The withdraw carries only the user's id and the item's dm, 3001.
		assertEquals("loginId=2014001&dm=3001", server.requests().get(sent).query);
		// withdrawn: back to the list, reloaded
		assertEquals("/oa/wap/getYzfgz.aspx", last().path);
		assertEquals(GetYzfActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
