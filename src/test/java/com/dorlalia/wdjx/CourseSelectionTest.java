/*
 * Drives the online course-selection screens from WsxkActivity: preselection, formal selection
 * with a class pick, both result views and the drop list. Every test uses the data named by
 * school("wdjx/wsxk"). Each test clicks through real activities, then checks the texts shown and
 * the path and decoded body of the request that the click produced, found with lastSent. WdjxTest
 * supplies the helpers school, user, start, next, settle, texts and find, and the server whose
 * requests are inspected.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_wdjx.new_wsxk.WsxkActivity;
import com.dorlalia.activity_common.new_wdjx.new_wsxk.ZhengxuanDetailActivity;

import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.StringUtil;

import java.net.URLDecoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseSelectionTest extends WdjxTest {

	@Test
	public void studentPreselectsACourse() throws Exception {
		school("wdjx/wsxk");
		user("2014001", "STU", "{}");
		// StuMenuPage.openWsxk starts the screen with no extras
		Activity wsxk = start(WsxkActivity.class, new Intent());
		wsxk.findViewById(R.id.wsxk_yuxuan).performClick();
		// The click sends a request, so settle runs before next picks up the screen that the
		// response opens.
		settle();
		Activity yuxuan = next(wsxk);
		assertTrue(texts(yuxuan).toString(), texts(yuxuan).toString().contains("形体与健美"));

		ListView list = (ListView) yuxuan.findViewById(R.id.yuxuan_lv_table);
		// Selecting row 0 marks that course, and the submit button below sends it.
		list.performItemClick(list.getChildAt(0), 0, 0);
		yuxuan.findViewById(R.id.yuxuan_tijiao).performClick();
		settle();
		List<String> shown = texts(next(yuxuan));
		assertTrue(shown.toString(), shown.contains("预选成功的课程"));

		CampusServer.Request sent = lastSent("tjyxkc_wsxk.aspx");
		assertEquals("/jw/wap/tjyxkc_wsxk.aspx", sent.path);
		// The body is URL-decoded and then passed through StringUtil.decode, so the expected
		// fields can be written as plain text.
		String body = StringUtil.decode(URLDecoder.decode(sent.body, "UTF-8"));
		assertTrue(body, body.contains("njzy=20140101"));
		// The xh value is a pipe-joined record of the chosen course, and the test fixes every
		// field of it.
		assertTrue(body, body.contains("xh=070061||1.0|01|0000142|||[070061A2]形体与健美"));
	}

	@Test
	public void studentSeesThePreselectionResult() throws Exception {
		school("wdjx/wsxk");
		user("2014001", "STU", "{}");
		Activity wsxk = start(WsxkActivity.class, new Intent());
		// No settle follows this click. The result screen is read at once, and its request must be
		// the first one sent.
		wsxk.findViewById(R.id.wsxk_yuxuanchakan).performClick();
		List<String> shown = texts(next(wsxk));

		assertTrue(shown.toString(), shown.contains("主修课程详情"));
		assertTrue(shown.contains("[030003A2]大学外语Ⅱ"));
		assertTrue(shown.contains("李华"));
		assertEquals("/jw/wap/yxjg_wsxk.aspx", server.requests().get(0).path);
	}

	@Test
	public void formalSelectionAsksForAClassFirst() throws Exception {
		school("wdjx/wsxk");
		user("2014001", "STU", "{}");
		Activity wsxk = start(WsxkActivity.class, new Intent());
		wsxk.findViewById(R.id.wsxk_zhengxuan).performClick();
		settle();
		Activity zhengxuan = next(wsxk);
		assertTrue(texts(zhengxuan).toString(), texts(zhengxuan).toString().contains("大学体育"));

		ListView list = (ListView) zhengxuan.findViewById(R.id.yuxuan_lv_table);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Clicking a course before a class is picked must raise this alert. The last request is
		// still the Zxkc_wsxk.aspx list load, which shows that nothing was submitted.
		assertEquals("请先选择班级！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("/jw/wap/Zxkc_wsxk.aspx", server.requests().get(server.requests().size() - 1).path);
	}

	@Test
	public void studentSubmitsAFormalSelectionAndSeesTheResult() throws Exception {
		school("wdjx/wsxk");
		user("2014001", "STU", "{}");
		Activity wsxk = start(WsxkActivity.class, new Intent());
		wsxk.findViewById(R.id.wsxk_zhengxuan).performClick();
		settle();
		Activity zhengxuan = next(wsxk);
		ListView list = (ListView) zhengxuan.findViewById(R.id.yuxuan_lv_table);
		list.getChildAt(0).findViewById(R.id.xButtonDetail).performClick();
		// The detail button asks for a class with startActivityForResult. The test starts
		// ZhengxuanDetailActivity itself with that same intent, because Robolectric records the
		// start but does not launch the activity.
		Intent asked = shadowOf(zhengxuan).getNextStartedActivityForResult().intent;
		Activity detail = start(ZhengxuanDetailActivity.class, asked);
		assertTrue(texts(detail).toString(), texts(detail).contains("体育1班"));
		detail.findViewById(R.id.yuxuan_detail_ok).performClick();
		// Hands the detail screen's result intent back to zhengxuan, as if the user had confirmed
		// a class there.
		shadowOf(zhengxuan).receiveResult(asked, 0, shadowOf(detail).getResultIntent());

		// With a class now chosen, the same click that raised an alert in
		// formalSelectionAsksForAClassFirst selects the course.
		list.performItemClick(list.getChildAt(0), 0, 0);
		zhengxuan.findViewById(R.id.yuxuan_tijiao).performClick();
		settle();
		List<String> shown = texts(next(zhengxuan));
		assertTrue(shown.toString(), shown.contains("[070005A2]大学体育/070005-001\n"));

		CampusServer.Request sent = lastSent("tjzxkc_wsxk.aspx");
		assertEquals("/jw/wap/tjzxkc_wsxk.aspx", sent.path);
		String body = StringUtil.decode(URLDecoder.decode(sent.body, "UTF-8"));
		assertTrue(body, body.contains("njzy=20140101"));
		// In the formal body, the class code 070005-001 follows the course code inside xh.
		assertTrue(body, body.contains("xh=070005|070005-001|"));
		assertTrue(body, body.contains("|0000142|"));
	}

	@Test
	public void studentSeesTheFormalResultAndDropsACourseThere() throws Exception {
		school("wdjx/wsxk");
		user("2014001", "STU", "{}");
		Activity wsxk = start(WsxkActivity.class, new Intent());
		wsxk.findViewById(R.id.wsxk_zhengxuanchakan).performClick();
		Activity result = next(wsxk);
		List<String> shown = texts(result);
		assertTrue(shown.toString(), shown.contains("主修课程详情"));
		assertTrue(shown.contains("体育1班"));
		assertTrue(shown.contains("[1-16周]星期一[1-2节]/体育馆"));

		// find returns the view showing this course text, and clicking it marks the course for the
		// drop button.
		find(result, "[070005A2]大学体育").performClick();
		result.findViewById(R.id.yuxuanjieguo_btn).performClick();
		settle();
		assertEquals("退课成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CampusServer.Request sent = lastSent("Tjzxjg_wsxk.aspx");
		// This body is only URL-decoded, without StringUtil.decode, and its fields are checked in
		// that form.
		String body = URLDecoder.decode(sent.body, "UTF-8");
		assertTrue(body, body.contains("xh=070005|070005-001|1"));
		assertTrue(body, body.contains("userid=2014001"));
	}

	@Test
	public void dropShowsTheBuiltInCoursesAndSendsNothing() throws Exception {
		school("wdjx/wsxk");
		user("2014001", "STU", "{}");
		Activity wsxk = start(WsxkActivity.class, new Intent());
		wsxk.findViewById(R.id.wsxk_tuixuan).performClick();
		List<String> shown = texts(next(wsxk));

		assertTrue(shown.toString(), shown.contains("电影1班"));
		assertTrue(shown.contains("[3-20周]星期五[9-10节]/英东楼0206"));
		// The drop list comes from data built into the screen, so opening it must send no request
		// at all.
		assertEquals(0, server.requests().size());
	}

	/** The last request the stand-in received for this page. */
	private CampusServer.Request lastSent(String page) {
		// Scans every request in order and keeps the last one whose path ends with page. If
		// requests end in a.aspx, b.aspx and a.aspx, page "a.aspx" gives the third. With no match
		// it returns null, and the caller's sent.path then throws NullPointerException.
		CampusServer.Request sent = null;
		for (CampusServer.Request r : server.requests()) {
			sent = r.path.endsWith(page) ? r : sent;
		}
		return sent;
	}
}
