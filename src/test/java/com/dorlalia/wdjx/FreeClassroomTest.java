/*
 * Checks that a student opening the free-classroom menu sees room names and capacities. It also
 * checks that the last request goes to getkxjs_s.aspx with a query, encrypted under key "00001",
 * that starts with the xnxq, zc and jc values shown.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeClassroomTest extends WdjxTest {

	@Test
	public void studentFindsTheFreeRoomsOfTheCurrentWeek() throws Exception {
		school("wdjx/kxjs");
		user("2014001", "STU", "{XS0214:'1'}");
		Activity screen = menu("空闲教室");

		List<String> shown = texts(screen);
		// The expected strings keep the leading space that the screen puts before each value.
		assertTrue(shown.toString(), shown.contains(" 新校区→世纪楼(1002)"));
		assertTrue(shown.contains(" (容量：60)"));
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/jw/wap/getkxjs_s.aspx", sent.path);
		String query = CryptoUtil.decrypt(sent.query, "00001");
		assertTrue(query, query.startsWith("xnxq=20140&zc=02&jc=1&"));
	}
}
