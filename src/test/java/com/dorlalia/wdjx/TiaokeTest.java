/*
 * Tests lesson rescheduling on the data named by school("wdjx/tiaoke"), plus
 * school("wdjx/tiaoke-fail") where the server refuses the application. It covers a teacher
 * applying to move or stop a lesson, cancelling an application, and the change lists seen by a
 * student and a teacher. last() fails the test unless the final request is the
 * AdjustSchedulePost.aspx post, and params() decrypts that post's form.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.EditText;

import com.dorlalia.activity_common.R;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TiaokeTest extends WdjxTest {

	@Test
	public void teacherAppliesToMoveALessonToOtherWeeks() throws Exception {
		school("wdjx/tiaoke");
		user("0005", "TEA", "{TE0203:'1'}");
		Activity list = menu("调课申请");
		assertTrue(texts(list).contains("言语治疗学"));

		find(list, "申请").performClick();
		Activity form = next(list);
		assertTrue(texts(form).contains("一[3-4节]"));
		((CheckBox) form.findViewById(R.id.tiaokeinfozhouciCheck)).setChecked(true);
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(input).getView()).setText("10-18");
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		((EditText) form.findViewById(R.id.tiaokeYuanyin)).setText("出差");
		form.findViewById(R.id.tijiaoTiaokeBtn).performClick();
		settle();

		assertEquals("服务器已成功收到你的调课信息！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Map sent = params(last());
		assertEquals("060505-001", sent.get("skbj"));
		assertEquals("10-18", sent.get("tk_zc"));
		// y_zc is not typed by the test; it comes from the lesson's data, while tk_zc is the range
		// typed into the dialog.
		assertEquals("1-9", sent.get("y_zc"));
		// The reason 出差 is sent as %u escapes.
		assertEquals("%u51FA%u5DEE", sent.get("bz"));
	}

	@Test
	public void teacherCancelsAnAppliedChange() throws Exception {
		school("wdjx/tiaoke");
		user("0005", "TEA", "{TE0203:'1'}");
		Activity list = menu("调课申请");

		find(list, "取消").performClick();
		settle();
		assertEquals("服务器已成功收到你的取消调课信息！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Map sent = params(last());
		assertEquals("cancel", sent.get("type"));
		assertEquals("060520-001", sent.get("skbj"));
		assertEquals("20141", sent.get("xnxq"));
	}

	@Test
	public void refusedApplicationShowsTheFailureAndAReasonIsRequired() throws Exception {
		school("wdjx/tiaoke-fail");
		user("0005", "TEA", "{TE0203:'1'}");
		Activity list = menu("调课申请");
		find(list, "申请").performClick();
		Activity form = next(list);
		((RadioButton) form.findViewById(R.id.tingkeradio)).setChecked(true);

		form.findViewById(R.id.tijiaoTiaokeBtn).performClick();
		// An empty reason is rejected before any request, so the count is taken only after this
		// check.
		assertEquals("调课原因不能为空！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		int sent = server.requests().size();
		((EditText) form.findViewById(R.id.tiaokeYuanyin)).setText("出差");
		form.findViewById(R.id.tijiaoTiaokeBtn).performClick();
		settle();

		// The retry with a reason sends exactly one request, and the refusal shows up as the
		// dialog's title.
		assertEquals(sent + 1, server.requests().size());
		assertEquals("你的调课信息发送失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Choosing the stop-lesson radio is what sends tingk_flag "1".
		assertEquals("1", params(last()).get("tingk_flag"));
	}

	@Test
	public void studentSeesTheChangesOfHisLessons() throws Exception {
		school("wdjx/tiaoke");
		user("2014001", "STU", "{XS0202:'1'}");
		List<String> shown = texts(menu("课程调整信息"));

		assertTrue(shown.toString(), shown.contains("[010058]外国教育史"));
		assertTrue(shown.contains("2015-04-20  调课"));
		assertTrue(shown.contains("英东楼0404"));
	}

	@Test
	public void teacherSeesTheChangesOfHisClasses() throws Exception {
		school("wdjx/tiaoke");
		user("0005", "TEA", "{TE0204:'1'}");
		List<String> shown = texts(menu("课程调整信息"));

		assertTrue(shown.toString(), shown.contains("[010058]外国教育史"));
		assertTrue(shown.contains("010058-002"));
		assertTrue(shown.contains("英东楼0404"));
		assertEquals("/jw/wap/MyTkXx.aspx", server.requests().get(0).path);
	}

	/**
	 * Returns the newest request and fails the test unless its path is AdjustSchedulePost.aspx.
	 * With no requests, get(-1) throws instead.
	 */
	private CampusServer.Request last() {
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/jw/wap/AdjustSchedulePost.aspx", sent.path);
		return sent;
	}

	/**
	 * URL-decodes the body and then decrypts it into a map with key "00001". Field values keep
	 * their %u escapes, as the bz assertion shows.
	 */
	private static Map params(CampusServer.Request sent) throws Exception {
		return CryptoUtil.decryptMap(URLDecoder.decode(sent.body, "UTF-8"), "00001");
	}
}
