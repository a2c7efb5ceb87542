/*
 * Approves a cadre annual plan. open() goes through GetGbglActivity's kind list and then that
 * kind's choice list to the audit screen. There the "通过" button sends WeekWorkAuditing.aspx with
 * id=1 and state=1, and a success dialog follows. It reuses text() and button() from the sibling
 * tests.
 */
package com.dorlalia.officeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TableLayout;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetGbglActivity;
import com.dorlalia.stub.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OaCadreTest extends OaMenuTest {

	@Test
	public void annualPlanIsApproved() throws Exception {
		// Kind 0 and choice 1 select the annual plan's audit screen, in the order the javadoc of
		// open() gives.
		Activity audit = open("officeb/cadreaudit", 0, 1);
		TableLayout table = (TableLayout) audit.findViewById(R.id.xTableLayout);
		assertTrue(OaArrangementsTest.text(table).contains("雪峰"));
		OaWeekWorkTest.button(table, "通过").performClick();
		settle();
		// The approval is the newest request, so it is read from the end of the list.
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/oa/wap/WeekWork/WeekWorkAuditing.aspx", sent.path);
		assertEquals("loginId=2014001&id=1&state=1", sent.query);
		assertEquals("发送成功！", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}

	/** Opens 干部管理, its plan kind (年计划, 月推进, 周报告) and then that kind's choice (提交, 审核, 查询). */
	private Activity open(String data, int kind, int choice) throws Exception {
		teacher(data);
		Activity menu = start(GetGbglActivity.class, menuIntent());
		ListView kinds = (ListView) menu.findViewById(R.id.xListViewDropdownlistListView);
		// Each click starts the next screen, which next() returns, so the menu, the plan kinds and
		// the choices open strictly in that order.
		kinds.getAdapter().getView(kind, null, kinds).performClick();
		Activity plans = next(menu);
		ListView choices = (ListView) plans.findViewById(R.id.xListViewDropdownlistListView);
		choices.getAdapter().getView(choice, null, choices).performClick();
		return next(plans);
	}
}
