/*
 * Opens the notice list on the data named by school("wdjx/jwtz"), then clicks a notice and checks
 * its detail screen. It also checks that the second request carries the plain, unencrypted query
 * tid=15.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends WdjxTest {

	@Test
	public void studentReadsAnAcademicNotice() throws Exception {
		school("wdjx/jwtz");
		user("2014001", "STU", "{XS0200:'1'}");
		Activity list = menu("教务通知");
		assertTrue(texts(list).contains("2014-09-01"));

		((View) find(list, "2014年秋季学期选课通知").getParent()).performClick();
		settle();
		List<String> shown = texts(next(list));
		assertTrue(shown.toString(), shown.contains("教务通知详情"));
		assertTrue(shown.contains("请于9月5日前完成选课。"));
		assertEquals("tid=15", server.requests().get(1).query);
	}
}
