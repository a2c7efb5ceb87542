/*
 * Tests the weekly key-work screens that open() reaches through GetZgzzdapActivity, where choice 0
 * applies, 1 audits and 2 queries. The tests fetch a plan's detail by id, approve a plan, filter
 * the audit list by state, submit a new plan, and check that the form reports a stopped server.
 * button() finds the first Button with a given text in a view tree and is shared with the cadre
 * test.
 */
package com.dorlalia.officeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetZgzzdapActivity;
import com.dorlalia.activity_common.office.OaSelectActivity;

import com.dorlalia.stub.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OaWeekWorkTest extends OaMenuTest {

	@Test
	public void weekPlanIsQueried() throws Exception {
		Activity list = open("officeb/weekquery", 2);
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("会议室A", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		row.performClick();
		Activity detail = next(list);
		// The detail is requested by the id of the tapped row, w9.
		assertTrue(server.requests().get(server.requests().size() - 1).query.contains("id=w9"));
		String shown = OaArrangementsTest.text(detail.findViewById(R.id.xTableLayout));
		assertTrue(shown, shown.contains("迎新准备") && shown.contains("学生处") && shown.contains("赵六"));
	}

	@Test
	public void weekPlanIsApproved() throws Exception {
		Activity audit = open("officeb/weekaudit", 1);
		TableLayout table = (TableLayout) audit.findViewById(R.id.xTableLayout);
		assertTrue(OaArrangementsTest.text(table).contains("教研活动"));
		// button() returns null when no such Button exists, so a missing button ends the test with
		// an exception on the click rather than an assertion message.
		Button pass = button(table, "通过");
		pass.performClick();
		settle();
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/oa/wap/WeekWork/WeekWorkAuditing.aspx", sent.path);
		// Approval sends the plan's id with state=1; the cadre test expects the same path and
		// state.
		assertEquals("loginId=2014001&id=w5&state=1", sent.query);
		assertEquals("发送成功！", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}

	@Test
	public void approvedWeekPlansAreListed() throws Exception {
		Activity audit = open("officeb/weekaudit", 1);
		audit.findViewById(R.id.xEditDropdownlistListViewDisplay).performClick();
		// The dropdown shows its states in a PopupWindow, whose content view is the ListView read
		// here.
		ListView states = (ListView) shadowOf(audit.getApplication()).getLatestPopupWindow().getContentView();
		states.performItemClick(states.getAdapter().getView(2, null, states), 2, 2); // 已通过
		settle();
		// Choosing position 2 filters by state=1, and the filter query carries no id.
		assertEquals("loginId=2014001&state=1", server.requests().get(server.requests().size() - 1).query);
	}

	@Test
	public void weekPlanFormSurvivesALostConnection() throws Exception {
		Activity mine = open("officeb/weeksubmit", 0);
		mine.findViewById(R.id.title_imgbtn_right).performClick();
		// The server stops after the click but before next() brings up the form. The form
		// therefore cannot reach it, and the test expects the failure reported as the alert's
		// message.
		server.stop();
		next(mine);
		assertEquals("连接服务器失败！", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void weekPlanIsSubmitted() throws Exception {
		Activity mine = open("officeb/weeksubmit", 0);
		mine.findViewById(R.id.title_imgbtn_right).performClick();
		Activity form = next(mine);
		((EditText) form.findViewById(R.id.begtime)).setText("08:30");
		((EditText) form.findViewById(R.id.endtime)).setText("10:00");
		((EditText) form.findViewById(R.id.note)).setText("考试周");
		// The click starts OaSelectActivity for a result, which receiveResult below answers;
		// without the click there is no request to answer.
		form.findViewById(R.id.xEditDropdownlistDisplay).performClick();
		// the colleague picked in OaSelectActivity comes back as "code→name"
		shadowOf(form).receiveResult(new Intent(form, OaSelectActivity.class), Activity.RESULT_OK,
				new Intent().putExtra("result", "2014003→王五"));
		((RadioButton) form.findViewById(R.id.dd_rad1)).setChecked(true);
		form.findViewById(R.id.save).performClick();
		settle();
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/oa/wap/WeekWork/SaveWeekWork.aspx", sent.path);
		// fzr takes the part of the result before the arrow, 2014003. date and fz_depart are not
		// typed, so they come from what the form filled in itself. ":" in begtime appears as %3A,
		// and each % of the note's %u escapes appears as %25.
		assertTrue(sent.body, sent.body.contains("fzr=2014003") && sent.body.contains("date=2026-12-14")
				&& sent.body.contains("fz_depart=d1") && sent.body.contains("addr_type=1") && sent.body.contains("begtime=08%3A30") && sent.body.contains("note=%25u8003%25u8BD5%25u5468"));
		assertEquals("发送成功！", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}

	/** The button of that text inside a view. */
	static Button button(View view, String text) {
		// A Button subclass also matches, and its text must be exactly equal.
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		// Children are searched depth first in child order, so the first match in that order wins.
		// The instanceof test in the loop condition keeps non-group views from being cast.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		// Null when neither the view nor any descendant matches.
		return null;
	}

	/** Opens 周工作重点安排 and the screen of its n-th choice (申请, 审核, 查询). */
	private Activity open(String data, int choice) throws Exception {
		teacher(data);
		Activity menu = start(GetZgzzdapActivity.class, menuIntent());
		ListView choices = (ListView) menu.findViewById(R.id.xListViewDropdownlistListView);
		choices.getAdapter().getView(choice, null, choices).performClick();
		return next(menu);
	}
}
