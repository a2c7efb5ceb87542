/*
 * Drives the repair desk's three lists (to sign, to handle, and status) from WsbxMenuPage, opens
 * the first record of each and checks the requests that signing and handling send. Every test
 * starts from login, which loads the "dcdb/wsbx" data and grants TE1301 to TE1303. menu clicks a
 * labelled item and returns the list screen; openFirst checks that the first row is the projector
 * record and returns the detail screen it opened. sent rebuilds the parameters from the server's
 * request log, decrypting the all-hex values with a fixed key. The last test starts the three
 * detail screens directly with an empty answer.
 */
package com.dorlalia.dcdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_page.menu.WsbxMenuPage;
import com.dorlalia.activity_common.wsbx.GetBxqkDetailActivity;
import com.dorlalia.activity_common.wsbx.GetDcljlDetailActivity;
import com.dorlalia.activity_common.wsbx.GetDqsjlDetailActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 网上报修: the TE13 menu's repair desk against the stand-in portal server. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest extends StandInTest {

	@Before
	public void login() throws Exception {
		school("dcdb/wsbx");
		// Grants '1' to TE1301 to TE1303, which covers the three labels these tests click.
		user("2014001", "TEA", "{TE1301:'1',TE1302:'1',TE1303:'1'}");
	}

	/** Clicks the repair menu item and opens the list screen it starts. */
	Activity menu(String label) throws Exception {
		// The same host-and-grid pattern as HrJobsTest.menu, with WsbxMenuPage filling the grid.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new WsbxMenuPage(home, grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (label.equals(((HashMap) grid.getAdapter().getItem(i)).get("itemText"))) {
				grid.performItemClick(null, i, i);
			}
		}
		settle();
		return next(home);
	}

	/** Clicks the first row of the department's list and opens the detail it fetched. */
	Activity openFirst(Activity list) throws Exception {
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		// Every caller relies on its data set putting the projector record first; the row is built
		// twice, once to check its text and once to click it.
		assertTrue(HrJobsTest.texts(rows.getAdapter().getView(0, null, rows)).contains("投影仪"));
		rows.getAdapter().getView(0, null, rows).performClick();
		settle();
		return next(list);
	}

	/** The parameters of the last request to the path: the form's hex values decrypted, the others decoded. */
	Map<String, String> sent(String path) throws Exception {
		// The map is shared by every matching request, so later requests overwrite keys they share
		// with earlier ones while keys only an earlier request had stay in the map.
		Map<String, String> params = new HashMap<String, String>();
		for (CampusServer.Request request : server.requests()) {
			if (request.path.endsWith(path)) {
				// Takes the query string when there is one and the body otherwise; each pair is
				// split at its first '='.
				for (String pair : (request.query != null ? request.query : request.body).split("&")) {
					String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "utf-8");
					// A value made only of hex characters, plain digits such as a single "0"
					// included, is decrypted with the fixed key; any other value is URL-decoded a
					// second time. An empty value fails the pattern and stays "".
					params.put(pair.substring(0, pair.indexOf('=')), value.matches("[0-9A-Fa-f]+") ? CryptoUtil.decrypt(value, "00001") : URLDecoder.decode(value, "utf-8"));
				}
			}
		}
		return params;
	}

	@Test
	public void signForARequest() throws Exception {
		Activity detail = openFirst(menu("待签收记录"));
		// The list for the items to sign is fetched with state "0" and the department code W01.
		assertEquals("0", sent("/getRepairList.jsp").get("state"));
		assertEquals("W01", sent("/getRepairList.jsp").get("bmdm"));
		String shown = HrJobsTest.shown(detail);
		assertTrue(shown, shown.contains("维修地点") && shown.contains("教学楼A201"));
		// For a record still to be signed, this button submits straight away, with no form first.
		detail.findViewById(R.id.wsbx_bxqk_btn).performClick();
		settle();
		assertEquals("签收成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Map<String, String> signed = sent("/setRepairInfo.jsp");
		// Signing sends the record's id, state "1" and the login id of the user set up in login.
		assertEquals("R01", signed.get("id"));
		assertEquals("1", signed.get("state"));
		assertEquals("2014001", signed.get("loginId"));
	}

	@Test
	public void handleARequestWithWhatWasDone() throws Exception {
		Activity detail = openFirst(menu("待处理记录"));
		// For a record to handle, the same button opens a dialog holding the wxqk field, and its
		// positive button submits.
		detail.findViewById(R.id.wsbx_bxqk_btn).performClick();
		AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) status.findViewById(R.id.wsbx_setwsbx_wxqk)).setText("已更换灯泡");
		status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("处理成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Map<String, String> handled = sent("/setRepairInfo.jsp");
		// Handling sends state "2"; the wxqk text needs one more decoding pass than sent already
		// applies.
		assertEquals("2", handled.get("state"));
		// sent twice URL-encoded in the form, as RepairSubmitService writes it
		assertEquals("已更换灯泡", URLDecoder.decode(handled.get("wxqk"), "utf-8"));
	}

	@Test
	public void statusShowsTheReply() throws Exception {
		Activity detail = openFirst(menu("维修情况"));
		// The status list is fetched with state "2", the same state that handling sends.
		assertEquals("2", sent("/getRepairList.jsp").get("state"));
		String shown = HrJobsTest.shown(detail);
		assertTrue(shown, shown.contains("回复") && shown.contains("已更换灯泡"));
		ArrayList<View> phone = new ArrayList<View>();
		// findViewsWithText matches contained text, so the first view holding the number is
		// clicked.
		detail.getWindow().getDecorView().findViewsWithText(phone, "13900000009", View.FIND_VIEWS_WITH_TEXT);
		phone.get(0).performClick();
		// getNextStartedActivity returns the call intent without starting anything; the number
		// becomes a tel: URI.
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000009", call.getDataString());
	}

	@Test
	public void aRefusedSignShowsTheFailure() throws Exception {
		server.stop();
		// This data set answers the sign request with a refusal, and the detail is expected to
		// show the failure message.
		school("dcdb/wsbx-refused");
		Activity detail = openFirst(menu("待签收记录"));
		detail.findViewById(R.id.wsbx_bxqk_btn).performClick();
		settle();
		assertEquals("签收失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aRequestNoLongerOnTheServerOpensAnEmptyDetail() throws Exception {
		// the detail answer for a request another repairer has just taken: an empty array
		Intent gone = new Intent().putExtra("id", "R01").putExtra("data", "[]");
		assertFalse(start(GetBxqkDetailActivity.class, gone).isFinishing());
		assertFalse(start(GetDqsjlDetailActivity.class, gone).isFinishing());
		assertFalse(start(GetDcljlDetailActivity.class, gone).isFinishing());
	}
}
