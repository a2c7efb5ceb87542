package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dorlalia.net.crypto.CryptoUtil;

import java.net.URLDecoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
