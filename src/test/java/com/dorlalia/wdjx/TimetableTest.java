/*
 * Robolectric tests of the teacher's and counsellor's timetable screens, each opened the way the
 * app reaches it: from a menu item through menu(), or by starting the screen with the extras its
 * caller passes. Each test clicks through screens with find() and performClick(), reads them with
 * texts(), and checks the requests that server.requests() recorded, decrypting a query or body
 * with CryptoUtil where the parameters matter. The last two tests set CourseSchedule's static
 * schedule field by reflection, so the day and week screens start with a chosen schedule or with
 * none.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;

import com.dorlalia.activity_common.new_fdygz.GetBjkbActivity;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.DayCourseActivity;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.WeekCourseActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.service.evaluation.CourseSchedule;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest extends WdjxTest {

	@Test
	public void teacherOpensACourseOfTheWeekAndItsClassList() throws Exception {
		school("wdjx/kebiao");
		user("0005", "TEA", "{TE0202:'1'}");
		Activity week = menu("我的课表");
		assertTrue(texts(week).contains("第3周"));

		// The course cell joins the course name and its place with a newline, and find() needs the
		// whole text to match, not a part of it.
		find(week, "税务管理\n和平校区树人楼501").performClick();
		Activity detail = next(week);
		List<String> shown = texts(detail);
		assertTrue(shown.toString(), shown.contains("树人楼501"));
		assertTrue(shown.contains("3-4"));

		// The click loads the class's students, so settle() runs before next() takes the started
		// screen.
		find(detail, "财务14-1班").performClick();
		settle();
		Activity students = next(detail);
		ListView list = (ListView) students.findViewById(com.dorlalia.activity_common.R.id.nofify_lv_table);
		// Rows are counted through the adapter, so rows the ListView has not laid out still count.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(students).contains("李四"));
		assertEquals("/jw/wap/MySkbjxsmc.aspx", server.requests().get(server.requests().size() - 1).path);
	}

	@Test
	public void teacherSeesTheWorkloadOfTheRound() throws Exception {
		school("wdjx/kebiao");
		user("0005", "TEA", "{TE0208:'1'}");
		List<String> shown = texts(menu("教学工作量"));

		assertTrue(shown.toString(), shown.contains("计算机14-1班"));
		assertTrue(shown.contains("计算机技术"));
		assertTrue(shown.contains("1-8周"));
		// The second request's body is URL-encoded around the encrypted text, so it is URL-decoded
		// before CryptoUtil.decrypt with key 00001.
		String query = CryptoUtil.decrypt(URLDecoder.decode(server.requests().get(1).body, "UTF-8"), "00001");
		assertEquals("userid=0005&passWD=123456&xnxq=20140&jslc=01", query);
	}

	/** Robolectric's TabActivity hands out a bare TabHost of its own: let the screen use its layout's one. */
	@Implements(TabActivity.class)
	public static class LayoutTabHost extends ShadowActivityGroup {
	}

	@Test
	@Config(shadows = LayoutTabHost.class)
	public void classTimetableOpensInTheWeekAndDayTabs() throws Exception {
		school("wdjx/kebiao");
		user("0005", "TEA", "{}");
		// the counsellor's 班级课表 (GetMybj_fdy answer as "data") loads the class's timetable, then opens the tabs
		Intent intent = new Intent().putExtra("data", "[{bjdm:'2014010101',bjmc:'财务14-1班'}]");
		// The class list arrives as a JSON array in the data extra; its one class, bjdm
		// 2014010101, is the one the timetable request must name.
		Activity classes = start(GetBjkbActivity.class, intent);
		find(classes, "查看班级课表").performClick();
		settle();
		TabActivity tabs = (TabActivity) next(classes);
		assertTrue(texts(tabs).toString(), texts(tabs).containsAll(Arrays.asList("我的课表", "本周", "今天")));
		// Only the tail of the first request's decrypted query is checked, so the parameters
		// before usertype are left free.
		String query = CryptoUtil.decrypt(server.requests().get(0).query, "00001");
		assertTrue(query, query.endsWith("&usertype=TEA&bjdm=2014010101"));
		assertEquals("/jw/wap/mycourseschedule.aspx", server.requests().get(0).path);

		// the tabs' contents, started as the tabs start them (Robolectric can't host them): the loaded timetable
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		// The spec tagged tab1 holds the week screen's intent and tab2 the day screen's; each is
		// started on its own with that intent.
		List<String> week = texts(start(WeekCourseActivity.class, shadowOf(host.getSpecByTag("tab1")).getContentAsIntent()));
		assertTrue(week.toString(), week.contains("税务管理"));
		List<String> day = texts(start(DayCourseActivity.class, shadowOf(host.getSpecByTag("tab2")).getContentAsIntent()));
		assertTrue(day.toString(), day.contains("第3周: 2014/9/15 至 2014/9/21"));
	}

	@Test
	public void dayAndWeekTabsOpenWhileNoTimetableIsLoaded() throws Exception {
		user("2014001", "STU", "{}");
		// schedule is static, which is why set() takes null as the object; clearing it makes both
		// screens start with no timetable.
		Field schedule = CourseSchedule.class.getDeclaredField("schedule");
		schedule.setAccessible(true);
		schedule.set(null, null);

		assertTrue(texts(start(DayCourseActivity.class, new Intent())).contains("未加载到时间区段"));
		assertTrue(texts(start(WeekCourseActivity.class, new Intent())).contains("未加载到时间区段"));
	}

	@Test
	public void dayTabShowsOneRowPerPeriodWhenARecordLacksItsPeriodCodes() throws Exception {
		user("2014001", "STU", "{}");
		Field schedule = CourseSchedule.class.getDeclaredField("schedule");
		schedule.setAccessible(true);
		// Sunday: a lecture without jcdm, then 税务管理 in periods 3-4
		schedule.set(null, new JSONObject("{xn:'2014',xq:'0',zc:'3',maxjc:'12',qssj:'2014/9/15',jssj:'2014/9/21',week7:["
				+ "{kcmc:'形势与政策',xf:'1.0',rkjs:'马克思主义学院',jcxx:'1-2',xq:'和平校区',skdd:'树人楼201',skzs:'1-17周'},"
				+ "{kcmc:'税务管理',xf:'2.0',rkjs:'王老师',jcxx:'3-4',xq:'和平校区',skdd:'树人楼501',jcdm:'03,04',skzs:'1-17周',dsz:'0'}]}"));

		// Only the second record of week7 has jcdm; the first gives its periods only as jcxx 1-2.
		Activity day = start(DayCourseActivity.class, new Intent());
		Field sunday = DayCourseActivity.class.getDeclaredField("dayAdapter");
		sunday.setAccessible(true);
		// maxjc is 12 and the adapter must hold 12 rows, one per period; the record lacking jcdm
		// may neither add a row of its own nor shorten the list.
		assertEquals(12, ((Adapter) sunday.get(day)).getCount());
	}
}
