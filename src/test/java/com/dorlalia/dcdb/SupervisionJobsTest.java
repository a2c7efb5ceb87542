/*
 * Drives the supervision home and its five lists against the "dcdb/dcdb" data, and checks each
 * detail screen, the forms it submits and the parameters sent. Every test builds the home through
 * home, with the empty "data" extra the OA menu passes, so the home does its own count fetch. open
 * clicks a row of a fresh home and returns the list it started; row builds list rows as in
 * HrJobsTest; sent merges the query and body of matching requests without decrypting; alert finds
 * a shown dialog by its title. Submissions go through dialogs, which is why the success checks
 * read the latest dialog's title.
 */
package com.dorlalia.dcdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.oa.dcdb.GetDcdbHomeActivity;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.StringUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 督查督办: the supervision screens against the stand-in OA server. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionJobsTest extends StandInTest {

	@Before
	public void login() throws Exception {
		school("dcdb/dcdb");
		// TE1201 is the only entry granted here.
		user("2014001", "TEA", "{TE1201:'1'}");
	}

	/** The supervision home with the extras the OA menu's 督查督办 item passes: it loads nothing up front, "data" is "". */
	Activity home() throws Exception {
		// Each call starts a new home screen, which sends its own count request.
		return start(GetDcdbHomeActivity.class, new Intent().putExtra("data", ""));
	}

	static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.xListViewDropdownlistListView);
		return list.getAdapter().getView(position, null, list);
	}

	/** Clicks the home's row and opens the list it fetched. */
	Activity open(int position) throws Exception {
		// A fresh home per call, so each test's request log starts with that home's count fetch.
		Activity home = home();
		row(home, position).performClick();
		settle();
		return next(home);
	}

	/** The parameters of the last request to the path (sent plain). */
	Map<String, String> sent(String path) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (CampusServer.Request request : server.requests()) {
			if (request.path.endsWith(path)) {
				// The query, or "" when there is none, and the body are joined with '&'; pairs
				// with no '=' or with '=' first are skipped, so the empty segment left by a
				// missing query is dropped. Example: query null and body "dm=31" give "&dm=31",
				// which yields only dm → "31".
				String all = (request.query == null ? "" : request.query) + "&" + request.body;
				for (String pair : all.split("&")) {
					if (pair.indexOf('=') > 0) {
						// Values are URL-decoded once; the tests pass fields such as result
						// through StringUtil.decode themselves.
						params.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "utf-8"));
					}
				}
			}
		}
		return params;
	}

	/** The last dialog shown with the title (the loading dialogs are AlertDialogs too). */
	static AlertDialog alert(String title) {
		AlertDialog found = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			// Appending the title to "" turns a null title into "null" rather than failing; the
			// loop keeps the last matching dialog and returns null if none matches.
			if (shown instanceof AlertDialog && title.equals("" + shadowOf((AlertDialog) shown).getTitle())) {
				found = (AlertDialog) shown;
			}
		}
		return found;
	}

	@Test
	public void homeShowsWhatWaits() throws Exception {
		Activity home = home();
		// Five characters are the four-character label plus the space texts adds; this row is
		// checked for its label only, with no count.
		assertEquals("新增督办 ", HrJobsTest.texts(row(home, 0)).substring(0, 5));
		assertTrue(HrJobsTest.texts(row(home, 1)).contains("接办处理 2条信息"));
		assertTrue(HrJobsTest.texts(row(home, 2)).contains("返回督办人 1条信息"));
		// The sixth character being a space means the text after the label is empty or starts with
		// a space, unlike rows 1 and 2, which carry counts.
		assertEquals("领导意见  ", HrJobsTest.texts(row(home, 3)).substring(0, 6));
		assertEquals("2014001", sent("/getDcdbSL.aspx").get("loginId"));
	}

	@Test
	public void handleAnAssignedItem() throws Exception {
		Activity list = open(1);
		assertTrue(HrJobsTest.texts(row(list, 0)).contains("校园安全检查"));
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		// Opening the first assigned item fetches its detail by dm "31".
		assertEquals("31", sent("/getDcdbJbclDetail.aspx").get("dm"));
		assertTrue(HrJobsTest.shown(detail).contains("王芳"));
		// The handling form's fields and its submit button are found by tag inside
		// jiaocai_topArea.
		View form = detail.findViewById(R.id.jiaocai_topArea);
		((EditText) form.findViewWithTag("et_clyj")).setText("已布置");
		((EditText) form.findViewWithTag("et_cljg")).setText("已完成");
		form.findViewWithTag("bt_tj").performClick();
		settle();
		assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		Map<String, String> done = sent("/getDcdbJbcTj.aspx");
		assertEquals("31", done.get("dm"));
		// After StringUtil.decode the result is field name, underscore, value, with fields joined
		// by "|".
		assertEquals("Note1_已布置|Note2_已完成", StringUtil.decode(done.get("result")));
	}

	@Test
	public void createAndRouteAnItem() throws Exception {
		Activity form = open(0);
		((EditText) form.getWindow().getDecorView().findViewWithTag("Memo")).setText("检查消防通道");
		ArrayList<View> submit = new ArrayList<View>();
		form.getWindow().getDecorView().findViewsWithText(submit, "提交", View.FIND_VIEWS_WITH_TEXT);
		// The first view whose text contains "提交" is taken as the submit button.
		submit.get(0).performClick();
		settle();
		// Submitting opens the 转交人员 people dialog; picking its first member and confirming leads
		// to the 确定提交工作？ dialog, and only its positive button sends the item.
		AlertDialog people = alert("转交人员");
		ListView members = (ListView) people.findViewById(R.id.oa_dbgz_checkBox_items);
		members.performItemClick(members.getAdapter().getView(0, null, members), 0, 0);
		people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		alert("确定提交工作？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(alert("提交工作成功！").isShowing());
		String routed = StringUtil.decode(sent("/getDcdbZc.aspx").get("result"));
		// The routed result starts with the memo, a LimitDate field holding a literal "*", and
		// NextPSN set to the code of the member picked.
		assertTrue(routed, routed.startsWith("Memo_检查消防通道|LimitDate_*|NextPSN_06019"));
	}

	@Test
	public void routeWhenTheOaListsNoDepartments() throws Exception {
		Activity form = open(0);
		// The form is opened against the full data first; the swap affects only the group fetch
		// that submit makes.
		server.stop();
		school("dcdb/rs-empty"); // the same OA address now answers nothing for the groups
		ArrayList<View> submit = new ArrayList<View>();
		form.getWindow().getDecorView().findViewsWithText(submit, "提交", View.FIND_VIEWS_WITH_TEXT);
		submit.get(0).performClick();
		settle();
		AlertDialog people = alert("转交人员");
		// With no groups answered, the department field stays empty.
		assertEquals("", ((TextView) people.findViewById(R.id.xEditDropdownlistDisplay_dep)).getText().toString());
		// the empty department choice can still be opened and saved
		people.findViewById(R.id.xEditDropdownlistDisplay_dep).performClick();
		// The empty choice dialog is titled "选择"; pressing its positive button must leave the
		// field empty rather than fail.
		alert("选择").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("", ((TextView) people.findViewById(R.id.xEditDropdownlistDisplay_dep)).getText().toString());
	}

	@Test
	public void reportBackToTheSupervisor() throws Exception {
		Activity list = open(2);
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		assertTrue(HrJobsTest.shown(detail).contains("已整改"));
		// Clicking the field starts a picker activity, and its result is fed back by hand with a
		// "result" extra of code, arrow and name.
		detail.findViewById(R.id.xEditDropdownlistDisplay).performClick();
		Intent pick = shadowOf(detail).getNextStartedActivity();
		shadowOf(detail).receiveResult(pick, 0, new Intent().putExtra("result", "06019→王芳"));
		detail.findViewById(R.id.jiaocai_topArea).findViewWithTag("bt_tj").performClick();
		settle();
		assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("32", sent("/getDcdbFhdbrTj.aspx").get("dm"));
		// Only the code before the arrow is sent as ldid, after StringUtil.decode.
		assertEquals("06019", StringUtil.decode(sent("/getDcdbFhdbrTj.aspx").get("ldid")));
	}

	@Test
	public void leaderGivesAnOpinion() throws Exception {
		Activity list = open(3);
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		assertTrue(HrJobsTest.shown(detail).contains("每周抽查"));
		View form = detail.findViewById(R.id.jiaocai_topArea);
		((EditText) form.findViewWithTag("et_ldyj")).setText("同意");
		form.findViewWithTag("bt_tj").performClick();
		settle();
		assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The leader's opinion goes out as ldnote for the item with dm "33".
		assertEquals("33", sent("/getDcdbLdyjTj.aspx").get("dm"));
		assertEquals("同意", StringUtil.decode(sent("/getDcdbLdyjTj.aspx").get("ldnote")));
	}

	@Test
	public void sendReceiveRegisterOfThisMonth() throws Exception {
		Activity list = open(4);
		// This month's register is fetched with Dbsj1 set to the month's first day, so the value
		// ends in "-01".
		assertTrue(sent("/getDcdbSsdjb.aspx").get("Dbsj1").endsWith("-01"));
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		// The register's row opens its detail by dm "34", and that detail is expected to show the
		// handling department.
		assertEquals("34", sent("/getDcdbSsdjbDetail.aspx").get("dm"));
		String shown = HrJobsTest.shown(detail);
		assertTrue(shown, shown.contains("继续保持") && shown.contains("接办部门") && shown.contains("保卫处"));
	}
}
