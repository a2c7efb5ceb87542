package com.dorlalia.dcdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.kankan.wheel.widget.WheelView;
import com.dorlalia.activity_common.new_page.menu.HrMenu;
import com.dorlalia.activity_common.rs.DownLoadRsShareFileActivity;
import com.dorlalia.activity_common.rs.GetRsggActivity;
import com.dorlalia.service.records.AnnouncementList;

import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.WebBridge;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 人力资源: the TE14 menu's jobs against the stand-in HR server. */
@RunWith(RobolectricTestRunner.class)
public class HrJobsTest extends StandInTest {

	@Before
	public void login() throws Exception {
		school("dcdb/rs");
		// Every TE1401 to TE1409 right is set to '1', so HrMenu offers each item the tests click.
		user("2014001", "TEA", "{TE1401:'1',TE1402:'1',TE1403:'1',TE1404:'1',TE1405:'1',TE1406:'1',TE1407:'1',TE1408:'1',TE1409:'1'}");
	}

	/** Clicks the HR menu item as the teacher's home page shows it and opens the screen it starts. */
	Activity menu(String label) throws Exception {
		// A plain set-up Activity is enough as host; HrMenu fills the grid's adapter with maps
		// keyed by "itemText".
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new HrMenu(home, grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Every item whose label matches is clicked; a label that matches none clicks nothing.
			if (label.equals(((HashMap) grid.getAdapter().getItem(i)).get("itemText"))) {
				grid.performItemClick(null, i, i);
			}
		}
		// settle runs before next, so the screen is taken only after the click's work has been
		// processed.
		settle();
		return next(home);
	}

	/**
	 * Depth-first walk: each TextView, buttons included, gives its text plus one space, so a label
	 * "工号" and a value "2014001" read "工号 2014001 ". Other non-group views give "".
	 */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.xListViewDropdownlistListView);
		// Builds the row from the adapter with no view to reuse, so the row exists even when the
		// list has not been laid out.
		return list.getAdapter().getView(position, null, list);
	}

	boolean asked(String path) {
		// Matches on the request's toString, so a path anywhere in the request text counts.
		for (Object request : server.requests()) {
			if (request.toString().contains(path)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void profileShowsMyRecordAndPhones() throws Exception {
		Activity screen = menu("个人信息");
		String shown = texts(screen.findViewById(R.id.layoutLeft)) + texts(screen.findViewById(R.id.ll_middle));
		// Joins the left and middle columns, so label and value pairs can be checked as one
		// string.
		assertTrue(shown, shown.contains("工号 2014001 ") && shown.contains("职称 副教授 "));
		assertTrue(shown, shown.contains("13800000001 13800000002 "));
		assertTrue(asked("/rs/wap/getGrxx.aspx"));
	}

	@Test
	public void newsListOpensTheItem() throws Exception {
		Activity list = menu("人事动态");
		// The exact spacing also fixes how many TextViews the row holds and that the last one is
		// empty.
		assertEquals("2026-12-01 关于职称评审的通知  ", texts(row(list, 0)));
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		WebView web = (WebView) detail.findViewById(R.id.ggfw_xxtz_web);
		// Strips the asset prefix from the URL the WebView loaded and reads that HTML file from
		// the app's assets.
		String page = new String(detail.getAssets().open(shadowOf(web).getLastLoadedUrl().replace("file:///android_asset/", "")).readAllBytes(), "UTF-8");
		assertTrue(page, page.contains("id=\"title\"") && page.contains("id=\"nr\"") && page.contains("kingo.downLoad(fileName, fj"));
		WebBridge kingo = (WebBridge) shadowOf(web).getJavascriptInterface("kingo");
		JSONObject news = kingo.dataArray.getJSONObject(0);
		assertEquals("关于职称评审的通知", news.getString("title"));
		assertTrue(news.getString("nr").startsWith("评审于12月进行"));
		// Calls the bridge method directly with the file name, the attachment value and a line of
		// text.
		kingo.downLoad("pszl.doc", news.getString("fj"), "发布部门：人事处"); // as the page's attachment link does
		Activity download = next(detail);
		// The attachment value reaches the download screen unchanged as "content2".
		assertEquals(news.getString("fj"), download.getIntent().getStringExtra("content2"));
		assertTrue(shown(download), shown(download).contains("pszl.doc 发布部门：人事处"));
	}

	@Test
	public void titleChangesOpenTheirDetail() throws Exception {
		Activity list = menu("职称变更");
		assertTrue(texts(row(list, 0)).contains("副教授"));
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		String shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown, shown.contains("聘任单位") && shown.contains("计算机学院"));
	}

	@Test
	public void degreeChangesOpenTheirDetail() throws Exception {
		Activity list = menu("学历变更");
		assertEquals("学历变更", ((TextView) list.findViewById(R.id.Titletext)).getText().toString());
		assertTrue(texts(row(list, 0)).contains("博士研究生"));
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		String shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown, shown.contains("所学专业") && shown.contains("计算机科学"));
	}

	/** The parameters the app sent with its last request to the path. */
	Map sent(String path) {
		// The loop keeps overwriting, so the last matching request wins. The result is null when
		// none matches, and the body is decrypted with the current school code.
		Map params = null;
		for (CampusServer.Request request : server.requests()) {
			if (request.path.endsWith(path)) {
				params = CryptoUtil.decryptMap(request.body, NetworkClient.schoolCode);
			}
		}
		return params;
	}

	/** The year-month button of the screen's top bar. */
	static Button monthButton(View view) {
		// Matches button text such as "2026-3", digits, a hyphen and digits, which is how the top
		// bar shows year and month.
		if (view instanceof Button && ((Button) view).getText().toString().matches("\\d+-\\d+")) {
			return (Button) view;
		}
		// The instanceof test in the loop condition makes a view that is not a group end the
		// search with null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = monthButton(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String shown(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	@Test
	public void myAttendanceOfThisMonth() throws Exception {
		Activity screen = menu("个人考勤");
		assertTrue(texts(row(screen, 0)).contains("2026-12-03"));
		Calendar now = Calendar.getInstance();
		// Calendar months start at 0, hence the +1, and the expected value has no padding: March
		// gives "2026-3".
		assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), sent("/getGrkq.aspx").get("ny"));
	}

	@Test
	public void monthlyAttendanceOfThePickedMonth() throws Exception {
		Activity screen = menu("月度考勤");
		assertTrue(texts(row(screen, 0)).contains("迟到"));
		monthButton(screen.findViewById(R.id.jiaocai_topArea)).performClick();
		// Index 2 on the month wheel is expected to be sent as month 3, and negativeButton is the
		// button that applies the choice here.
		Dialog picker = ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(R.id.month)).setCurrentItem(2);
		picker.findViewById(R.id.negativeButton).performClick();
		settle();
		assertTrue(sent("/getGrydkq.aspx").get("ny").toString().endsWith("-3"));
	}

	@Test
	public void departmentAttendance() throws Exception {
		Activity screen = menu("部门考勤");
		String shown = shown(screen);
		assertTrue(shown, shown.contains("计算机学院") && shown.contains("请假") && shown.contains("5"));
		// The department code sent is expected to be B01.
		assertEquals("B01", sent("/getBmydkq.aspx").get("bmdm"));
	}

	@Test
	public void payrollOfTheAccountAndBatch() throws Exception {
		Activity screen = menu("劳资信息");
		String shown = shown(screen);
		assertTrue(shown, shown.contains("基本工资") && shown.contains("2980.50"));
		Map params = sent("/getLzxx.aspx");
		assertEquals("01", params.get("ztdm"));
		assertEquals("P1", params.get("ffpcdm"));
	}

	@Test
	public void xafyAttendanceScreens() throws Exception {
		// The same three menu items run with schoolCode set to 12714, and their screens are
		// expected to show different columns.
		NetworkClient.schoolCode = "12714";
		String shown = shown(menu("个人考勤"));
		assertTrue(shown, shown.contains("应出勤") && shown.contains("22"));
		shown = shown(menu("月度考勤"));
		assertTrue(shown, shown.contains("计算机学院") && shown.contains("法定公假"));
		shown = shown(menu("部门考勤"));
		assertTrue(shown, shown.contains("全勤人数") && shown.contains("37"));
	}

	@Test
	public void insuranceRecords() throws Exception {
		Activity screen = menu("保险记录");
		String shown = shown(screen);
		assertTrue(shown, shown.contains("养老保险") && shown.contains("512.00"));
	}

	@Test
	public void announcementsOpenTheirText() throws Exception {
		// no menu item starts it: its handler passes the list it fetched, as the others do
		ArrayList<String> data = new ArrayList<String>();
		// The list text becomes the single "data" entry, the form in which the screen receives its
		// list.
		data.add(AnnouncementList.query());
		Activity list = start(GetRsggActivity.class, new Intent().putStringArrayListExtra("data", data));
		assertTrue(texts(row(list, 0)).contains("寒假安排公告"));
		row(list, 0).performClick();
		settle();
		Activity detail = next(list);
		assertEquals("G01", sent("/getRsggDetail.aspx").get("dm"));
		assertTrue(detail.getIntent().getStringExtra("data").contains("1月10日起放假"));
	}

	@Test
	public void attachmentDownloads() throws Exception {
		DownLoadRsShareFileActivity screen = start(DownLoadRsShareFileActivity.class, new Intent().putExtra("title", "pszl.doc")
				.putExtra("content", "评审材料").putExtra("content2", NetworkClient.staffUrl + "/fj/pszl.doc"));
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, "下载", View.FIND_VIEWS_WITH_TEXT);
		View download = null;
		for (View button : found) {
			download = "下载".equals(((TextView) button).getText().toString()) ? button : download;
		}
		// With the server stopped, the first click must fail: a "下载失败！" toast is shown and the
		// progress dialog is closed.
		server.stop();
		download.performClick();
		settle();
		assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.progressDialog.isShowing());

		school("dcdb/rs");
		download.performClick();
		settle();
		assertTrue(shown(screen), shown(screen).contains("下载完毕！"));
		// Shared HR files are saved under the rs folder, not the oa folder.
		File saved = new File(Environment.getExternalStorageDirectory(), "KingoMP/Downloads/rs/pszl.doc");
		assertEquals("评审材料", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
	}

	@Test
	public void emptyAnswerShowsTheTip() throws Exception {
		// The running server is stopped before school loads the empty data set.
		server.stop();
		school("dcdb/rs-empty");
		Activity screen = menu("保险记录");
		// An empty answer makes the tip view visible instead of leaving a blank list.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.jiaocai_tip).getVisibility());
		screen = menu("职称变更");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.jiaocai_tip).getVisibility());
	}
}
