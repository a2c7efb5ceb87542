/*
 * Robolectric tests of the counsellor's 违纪突发记录, 班级课表, 人才需求 and career guidance screens under
 * school("wdsw/fdygz") and the COUNSELLOR rights. The incident screen is an ActivityGroup: tap
 * targets are found in its current tab activity, while the screens the tab starts are taken with
 * next() on the group itself. Each test ends by checking recorded requests, either the path order
 * from paths() or the decrypted fields of the last request.
 */
package com.dorlalia.wdsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_fdygz.GetJyzdActivity;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.CourseActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.service.evaluation.CourseSchedule;
import com.dorlalia.stub.CampusServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 辅导员工作 (new_fdygz): incidents, timetable, job postings and career guidance. */
@RunWith(RobolectricTestRunner.class)
public class CounsellorWorkTest extends AffairsTest {

	@Before
	public void login() throws Exception {
		school("wdsw/fdygz");
		user("T001", "TEA", COUNSELLOR);
	}

	@Test
	public void incidentIsRecordedForAStudent() throws Exception {
		Activity home = counsellor("违纪突发记录");
		// The buttons live in the group's current tab activity, so the tap goes there while the
		// started screen is read from home.
		Activity tab = ((ActivityGroup) home).getLocalActivityManager().getCurrentActivity();
		tap(tab, "设置学生");
		Activity students = next(home);
		ListView list = (ListView) students.findViewById(R.id.nofify_lv_table);
		list.getAdapter().getView(0, null, list).performClick();
		Activity form = next(students);
		((EditText) form.getWindow().getDecorView().findViewWithTag("sjjg")).setText("晚归");
		((EditText) form.getWindow().getDecorView().findViewWithTag("cljguo")).setText("警告");
		// The two EditTexts are found by their tags sjjg and cljguo, whose text the save sends.
		tap(form, "保存");
		assertEquals("保存成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/xs/wap/MyWjtfsj.aspx", sent.path);
		// The body decrypts with CryptoUtil.decryptMap under key 00001 into a map of the form's
		// fields.
		Map<String, String> form2 = CryptoUtil.decryptMap(sent.body, "00001");
		// yhxh must be 2014001, the first row's student, and loginId the logged-in T001; the four
		// fields are joined into one string so a failure shows them together.
		assertEquals("2014001 T001 %u665A%u5F52 %u8B66%u544A", form2.get("yhxh") + " " + form2.get("loginId") + " "
				+ form2.get("content") + " " + form2.get("content3"));
	}

	@Test
	public void incidentsAreLookedUp() throws Exception {
		Activity home = counsellor("违纪突发记录");
		// 查看 is tapped on the group before the tab is read, because the tap changes which activity
		// is current.
		tap(home, "查看");
		Activity tab = ((ActivityGroup) home).getLocalActivityManager().getCurrentActivity();
		assertShows(tab, "2014-10-08 21:30");
		ListView list = (ListView) tab.findViewById(R.id.xListViewDropdownlistListView);
		list.getAdapter().getView(0, null, list).performClick();
		settle();
		// The detail screen is started through the group, so next() is asked of home, not of the
		// tab.
		assertShows(next(home), "姓名", "张三", "事件经过", "晚归", "警告");
		assertEquals("/xs/wap/GetMybj_fdy.aspx /xs/wap/getWjtfsj.aspx /xs/wap/getWjtfsjDetail.aspx ", paths());
	}

	@Test
	public void classTimetable() throws Exception {
		Activity classes = counsellor("班级课表");
		tap(classes, "查看班级课表");
		// The tap's request must come right after the class lookup, as the second of exactly two.
		assertEquals("/xs/wap/GetMybj_fdy.aspx /jw/wap/mycourseschedule.aspx ", paths());
		// the week view (new_wdjx CourseActivity) draws the schedule the service has loaded
		assertEquals("数据结构", CourseSchedule.getSchedule().getJSONArray("week1").getJSONObject(0).getString("kcmc"));
		// getNextStartedActivity() reads the intent the tap queued without starting it, and its
		// target must be CourseActivity.
		assertEquals(CourseActivity.class.getName(), shadowOf(classes).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void jobPostings() throws Exception {
		Activity jobs = counsellor("人才需求");
		assertShows(jobs, "华为公司", "软件工程师");
		ListView list = (ListView) jobs.findViewById(R.id.xListViewDropdownlistListView);
		list.getAdapter().getView(0, null, list).performClick();
		settle();
		assertShows(next(jobs), "软件工程师", "薪酬标准(元/月)", "8000");
		// Only the first two paths and the last one are fixed; requests between them are left
		// free.
		assertTrue(paths(), paths().startsWith("/xs/wap/GetYrdw.aspx /xs/wap/GetYrdw_Gw.aspx ")
				&& paths().endsWith(" /xs/wap/GetYrdw_Gwxx.aspx "));
	}

	@Test
	public void careerGuidanceEvents() throws Exception {
		// the menus open this screen with no data of their own
		Activity guide = start(GetJyzdActivity.class, new Intent());
		// The screen is started with an empty Intent, and 查看 must still open the event list.
		tap(guide, "查看");
		Activity events = next(guide);
		assertShows(events, "简历写作讲座");
		ListView list = (ListView) events.findViewById(R.id.nofify_lv_table);
		list.getAdapter().getView(0, null, list).performClick();
		settle();
		assertShows(next(events), "简历写作讲座", "主讲人", "赵老师", "报告厅");
		assertEquals("/xs/wap/GetJyzdhd.aspx /xs/wap/GetJyzdhd_detail.aspx ", paths());
	}
}
