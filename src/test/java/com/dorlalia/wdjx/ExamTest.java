/*
 * Tests the exam screens on the data named by school("wdjx/kaoshi"). They cover a student's exam
 * arrangements and term switch, a teacher's invigilation duties, and looking up and submitting an
 * exam-room record, including picking absentees from a roster screen. Single fields are read
 * through text(), and request paths are checked by index, so each test depends on the order in
 * which a screen sends its requests when it opens. Submitted forms are decrypted with key "00001"
 * before fields are compared.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.net.URLDecoder;
import java.util.Map;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends WdjxTest {

	@Test
	public void studentSeesTheExamsOfTheRound() throws Exception {
		school("wdjx/kaoshi");
		user("2014001", "STU", "{XS0203:'1'}");
		Activity screen = menu("考试安排");

		assertEquals("[010030]教育经济学", text(screen, R.id.ksap_detail_item_content1));
		assertEquals("本部科技楼0401", text(screen, R.id.ksap_detail_item_content3));
		assertEquals("12", text(screen, R.id.ksap_detail_item_content4));
		// Index 1 is the exam list, and one earlier request is sent when the screen opens.
		assertEquals("/jw/wap/MyExamArrange.aspx", server.requests().get(1).path);
	}

	@Test
	public void studentSwitchesToAnotherTerm() throws Exception {
		school("wdjx/kaoshi");
		user("2014001", "STU", "{XS0203:'1'}");
		Activity screen = menu("考试安排");

		find(screen, "2013-2014学年第一学期").performClick();
		settle();
		assertTrue(texts(screen).toString(), texts(screen).contains("补考"));
		// Picking another term sends a new request. Its decrypted body must end with that term's
		// xnxq and kslc values.
		String query = CryptoUtil.decrypt(server.requests().get(server.requests().size() - 1).body, "00001");
		assertTrue(query, query.endsWith("&xnxq=20130&kslc=2013001"));
	}

	@Test
	public void teacherSeesTheInvigilationDuties() throws Exception {
		school("wdjx/kaoshi");
		user("2014001", "TEA", "{TE0205:'1'}");
		Activity screen = menu("监考安排");

		assertEquals("[070009]健康教育", text(screen, R.id.jkap_detail_item_content1));
		assertEquals("2014-07-03(22周 星期一)\n09:00-11:00", text(screen, R.id.jkap_detail_item_content2));
		assertEquals("本部 科技楼0502", text(screen, R.id.jkap_detail_item_content3));
		assertEquals("主监考", text(screen, R.id.jkap_detail_item_content6));
		assertEquals("/jw/wap/MyJkAp.aspx", server.requests().get(1).path);
	}

	@Test
	public void teacherLooksUpAnExamRoomRecord() throws Exception {
		school("wdjx/kaoshi");
		user("2014001", "TEA", "{TE0210:'1'}");
		Activity search = menu("查询考场记录");
		assertTrue(texts(search).contains("第一批"));

		find(search, "查看").performClick();
		Activity detail = next(search);
		List<String> shown = texts(detail);
		assertTrue(shown.toString(), shown.contains("[0005]林晓"));
		assertTrue(shown.contains("大学语文"));
		assertTrue(shown.contains("钱[2]"));
		assertEquals("/jw/wap/MyKCJL.aspx", server.requests().get(2).path);
	}

	@Test
	public void chiefInvigilatorEntersAndSubmitsTheRecord() throws Exception {
		school("wdjx/kaoshi");
		user("0005", "TEA", "{TE0209:'1'}");
		Activity search = menu("提交考场记录");
		assertTrue(texts(search).contains("第一批"));

		find(search, "提交").performClick();
		Activity entry = next(search);
		assertTrue(texts(entry).contains("大学语文"));
		((EditText) entry.getWindow().getDecorView().findViewWithTag("ksjlqk")).setText("良好");
		find(entry, "提交").performClick();
		settle();

		assertEquals("考场信息录入成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/jw/wap/TJKCJL.aspx", sent.path);
		Map params = CryptoUtil.decryptMap(URLDecoder.decode(sent.body, "UTF-8"), "00001");
		assertEquals("001", params.get("pc"));
		assertEquals("2014-06-20 10:30:00", params.get("SJNO1"));
		// flag is "0" for user 0005. In the next test user 0006 gets the reduced form and sends
		// flag "1".
		assertEquals("0", params.get("flag"));
		assertEquals("%u826F%u597D", params.get("kcjl"));
	}

	@Test
	public void assistantInvigilatorSubmitsOnlyTheTimes() throws Exception {
		school("wdjx/kaoshi");
		user("0006", "TEA", "{TE0209:'1'}");
		Activity search = menu("提交考场记录");
		find(search, "提交").performClick();
		Activity entry = next(search);
		List<String> shown = texts(entry);
		assertTrue(shown.contains("全部交卷时间"));
		// The assistant's form shows the hand-in time field but not the absent-students field.
		assertTrue(shown.toString(), !shown.contains("缺考学生"));

		find(entry, "提交").performClick();
		settle();
		Map params = CryptoUtil.decryptMap(URLDecoder.decode(server.requests().get(server.requests().size() - 1).body, "UTF-8"), "00001");
		assertEquals("1", params.get("flag"));
		// The reduced form has no remark field, so kcjl is missing from the map.
		assertEquals(null, params.get("kcjl"));
	}

	@Test
	public void chiefInvigilatorPicksTheAbsenteesFromTheRoster() throws Exception {
		school("wdjx/kaoshi");
		user("0005", "TEA", "{TE0209:'1'}");
		Activity search = menu("提交考场记录");
		find(search, "提交").performClick();
		Activity entry = next(search);
		// The button inside the view tagged control4 opens the roster screen for a result.
		entry.getWindow().getDecorView().findViewWithTag("control4").findViewById(R.id.notify_downbtn).performClick();
		Activity roster = next(entry);
		assertTrue(texts(roster).toString(), texts(roster).contains("钱二"));

		((CheckBox) roster.getWindow().getDecorView().findViewWithTag("check0")).setChecked(true);
		find(roster, "确定").performClick();
		// Returns the roster's result to entry with the intent that entry started for result, as
		// if the roster screen had finished.
		shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, 0,
				shadowOf(roster).getResultIntent());
		settle();
		List<String> shown = texts(entry);
		assertTrue(shown.toString(), shown.contains("钱二[2014002]"));
		assertTrue(shown.contains("47"));
		assertEquals("/jw/wap/GetKsMc.aspx", server.requests().get(3).path);
	}

	/**
	 * Looks the id up in the window's decor view and returns its text. A missing view throws
	 * NullPointerException, and a view that is not a TextView throws ClassCastException.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.getWindow().getDecorView().findViewById(id)).getText().toString();
	}
}
