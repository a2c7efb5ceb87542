package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.ListView;

import com.dorlalia.activity_common.new_fdygz.GetBjkbActivity;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.DayCourseActivity;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.WeekCourseActivity;
import com.dorlalia.net.crypto.CryptoUtil;

import static org.robolectric.Shadows.shadowOf;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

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

		find(week, "税务管理\n和平校区树人楼501").performClick();
		Activity detail = next(week);
		List<String> shown = texts(detail);
		assertTrue(shown.toString(), shown.contains("树人楼501"));
		assertTrue(shown.contains("3-4"));

		find(detail, "财务14-1班").performClick();
		settle();
		Activity students = next(detail);
		ListView list = (ListView) students.findViewById(com.dorlalia.activity_common.R.id.nofify_lv_table);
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
		Activity classes = start(GetBjkbActivity.class, intent);
		find(classes, "查看班级课表").performClick();
		settle();
		TabActivity tabs = (TabActivity) next(classes);
		assertTrue(texts(tabs).toString(), texts(tabs).containsAll(Arrays.asList("我的课表", "本周", "今天")));
		String query = CryptoUtil.decrypt(server.requests().get(0).query, "00001");
		assertTrue(query, query.endsWith("&usertype=TEA&bjdm=2014010101"));
		assertEquals("/jw/wap/mycourseschedule.aspx", server.requests().get(0).path);

		// the tabs' contents, started as the tabs start them (Robolectric can't host them): the loaded timetable
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		List<String> week = texts(start(WeekCourseActivity.class, shadowOf(host.getSpecByTag("tab1")).getContentAsIntent()));
		assertTrue(week.toString(), week.contains("税务管理"));
		List<String> day = texts(start(DayCourseActivity.class, shadowOf(host.getSpecByTag("tab2")).getContentAsIntent()));
		assertTrue(day.toString(), day.contains("第3周: 2014/9/15 至 2014/9/21"));
	}
}
