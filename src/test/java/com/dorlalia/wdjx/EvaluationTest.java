/*
 * Covers teaching evaluation on the data named by school("wdjx/wspj"): a student and a teacher
 * filling in and submitting a form, and a teacher viewing results. It also checks the page names
 * requested when NetworkClient.eduPlatform is "java". Submitted bodies are URL-decoded and then
 * decrypted with CryptoUtil.decryptMap under key "00001", so that single fields can be asserted.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import com.dorlalia.activity_common.R;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.service.evaluation.CourseEvaluation;
import com.dorlalia.service.evaluation.EvalIndicatorGrades;
import com.dorlalia.service.evaluation.EvalSubmit;
import com.dorlalia.service.evaluation.EvalTermList;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends WdjxTest {

	@Test
	public void studentEvaluatesATeacher() throws Exception {
		school("wdjx/wspj");
		user("2014001", "STU", "{XS0209:'1'}");
		Activity list = menu("教学评价");
		assertTrue(texts(list).toString(), texts(list).contains("[030011]精神病学"));

		// find returns the view showing 未评, and clicking it opens the evaluation form that next
		// returns.
		find(list, "未评").performClick();
		Activity form = next(list);
		assertTrue(texts(form).toString(), texts(form).contains("按时上下课，不无故缺课"));
		((RadioButton) form.findViewById(R.id.jspj_radioGroup_tip).getRootView().findViewById(2)).setChecked(true);
		form.findViewById(R.id.jspj_btn_tijiao).performClick();
		settle();

		assertEquals("教学评价表提交成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/jw/wap/WsPj.aspx", sent.path);
		// The body is URL-decoded before decryptMap because it arrives form-encoded.
		Map params = CryptoUtil.decryptMap(URLDecoder.decode(sent.body, "UTF-8"), "00001");
		assertEquals("030203", params.get("kc"));
		assertEquals("0000029", params.get("js"));
		assertEquals("2", params.get("djdm"));
	}

	@Test
	public void teacherSeesTheResultOfTheRound() throws Exception {
		school("wdjx/wspj");
		user("0005", "TEA", "{TE0207:'1'}");
		List<String> shown = texts(menu("查看评价结果"));

		assertTrue(shown.toString(), shown.contains("[000021]宇宙的诞生"));
		assertTrue(shown.contains("68.45"));
		assertTrue(shown.contains("教书育人"));
		// Request index 1 is the results query, and its decrypted text must contain both 2014101
		// and 20141.
		String query = CryptoUtil.decrypt(server.requests().get(1).body, "00001");
		assertTrue(query, query.contains("2014101") && query.contains("20141"));
	}

	@Test
	public void teacherEvaluatesAColleague() throws Exception {
		school("wdjx/wspj");
		user("0005", "TEA", "{TE0211:'1'}");
		Activity list = menu("教学评价");
		assertTrue(texts(list).toString(), texts(list).contains("[030011]精神病学"));

		find(list, "未评").performClick();
		Activity form = next(list);
		assertTrue(texts(form).toString(), texts(form).contains("备课充分"));
		((RadioButton) form.findViewById(R.id.jspj_radioGroup_tip).getRootView().findViewById(1)).setChecked(true);
		form.findViewById(R.id.jspj_btn_tijiao).performClick();
		settle();

		assertEquals("教学评价表提交成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/jw/wap/TjJxPj.aspx", sent.path);
		Map params = CryptoUtil.decryptMap(URLDecoder.decode(sent.body, "UTF-8"), "00001");
		assertEquals("22", params.get("pjzt"));
		assertEquals("0000029", params.get("js"));
		assertEquals("90", params.get("cj"));
	}

	@Test
	public void aJavaSchoolIsAskedForTheActionPages() throws Exception {
		school("wdjx/wspj");
		// With eduPlatform set to "java", the service classes are called directly instead of
		// through screens. Each one is set up with its static setters before its call, so the four
		// requests below line up one-to-one with the four calls.
		NetworkClient.eduPlatform = "java";
		user("2014001", "STU", "{XS0209:'1'}");
		EvalTermList.setUserType("STU");
		EvalTermList.getTermList();
		CourseEvaluation.setUserType("STU");
		CourseEvaluation.setTerm("20141");
		CourseEvaluation.getCourses();
		EvalIndicatorGrades.setRole("STU");
		EvalIndicatorGrades.setSemester("20141");
		EvalIndicatorGrades.load();
		Map<String, String> form = new HashMap<String, String>();
		form.put("kc", "030203");
		form.put("js", "0000029");
		EvalSubmit.setRole("STU");
		EvalSubmit.setParams(form);
		EvalSubmit.submit();

		List<CampusServer.Request> sent = server.requests();
		// Each page is expected to end in .action here, where the screen tests see .aspx paths.
		assertEquals("/jw/wap/GetWsPjLcLx.action", sent.get(0).path);
		assertEquals("/jw/wap/MyPjKc.action", sent.get(1).path);
		assertEquals("/jw/wap/GetWsPjZbDj.action", sent.get(2).path);
		assertEquals("/jw/wap/WsPj.action", sent.get(3).path);
	}
}
