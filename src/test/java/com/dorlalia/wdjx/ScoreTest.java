/*
 * Robolectric tests of the score screens. Each test sets the school data, signs in a student or
 * teacher with a permission map holding a single key set to '1', opens the matching entry and
 * checks the texts shown and the requests the server received. Encrypted queries and bodies are
 * turned back into plain parameters with CryptoUtil.decrypt and the key "00001" before they are
 * compared.
 */
package com.dorlalia.wdjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_wdjx.new_score.TeaGetStuScoreActivity;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends WdjxTest {

	@Test
	public void studentSeesTheGradesOfTheTerm() throws Exception {
		school("wdjx/score");
		// The third argument is the permission map; each test sets one key, paired with the menu
		// label it opens.
		user("2014001", "STU", "{XS0204:'1'}");
		Activity screen = menu("查看成绩");

		ViewPager pager = (ViewPager) screen.findViewById(R.id.image_slide_page);
		// The pager's first child is the list of its first page, and getView(1, ...) reads the
		// second row of that list.
		ListView list = (ListView) pager.getChildAt(0);
		View row = list.getAdapter().getView(1, null, list);
		// The expected values keep the leading space that the row puts before the course name and
		// the grade.
		assertEquals(" 大学体育", ((TextView) row.findViewById(R.id.cjcx_title)).getText().toString());
		assertEquals(" 80.00", ((TextView) row.findViewById(R.id.cjcx_grade)).getText().toString());
		assertEquals("免修", ((TextView) row.findViewById(R.id.cjcx_beizhu)).getText().toString());
		// The grade list is the second request recorded, at index 1.
		assertEquals("/jw/wap/getxscj.aspx", server.requests().get(1).path);
	}

	@Test
	public void studentSeesTheRetakeCourses() throws Exception {
		school("wdjx/score");
		user("2014001", "STU", "{XS0205:'1'}");
		List<String> shown = texts(menu("重修查询"));

		assertTrue(shown.toString(), shown.contains("[010030]教育经济学"));
		assertTrue(shown.contains("考试"));
		// Here the retake list is the first request, at index 0.
		assertEquals("/jw/wap/MyCxKc.aspx", server.requests().get(0).path);
	}

	@Test
	public void studentSeesTheCreditsStillToEarn() throws Exception {
		school("wdjx/score");
		user("2014001", "STU", "{XS0206:'1'}");
		List<String> shown = texts(menu("学业进展"));

		assertTrue(shown.toString(), shown.contains("2014/教育学"));
		assertTrue(shown.contains("公共必修课"));
		assertTrue(shown.contains("25.0"));
	}

	@Test
	public void studentRegistersForALevelExam() throws Exception {
		school("wdjx/score");
		user("2014001", "STU", "{XS0210:'1'}");
		Activity screen = menu("考试报名");
		assertTrue(texts(screen).contains(" CET-4"));

		((CheckBox) screen.getWindow().getDecorView().findViewById(R.id.ksbm_jisuanji_check)).setChecked(true);
		// find() locates the button by its shown text.
		find(screen, "报名").performClick();
		String query = CryptoUtil.decrypt(server.requests().get(1).query, "00001");
		assertEquals("/jw/wap/DjKsBm.aspx", server.requests().get(1).path);
		// The decrypted query starts with the user's id and password, before the registration
		// parameters.
		assertTrue(query, query.startsWith("userid=2014001&passWD=123456&"));
		// With that box checked, the query carries dj=0104, llbm=1 and cz=add.
		assertTrue(query, query.contains("dj=0104") && query.contains("llbm=1") && query.contains("cz=add"));

		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the dialog reloads the registrations, which is the third request,
		// MyDjKs.aspx.
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("/jw/wap/MyDjKs.aspx", server.requests().get(2).path);
	}

	@Test
	public void aRegistrationThatDoesNotGoThroughIsShownAsFailed() throws Exception {
		school("wdjx/score");
		user("2014001", "STU", "{XS0210:'1'}");
		Activity screen = menu("考试报名");
		((CheckBox) screen.getWindow().getDecorView().findViewById(R.id.ksbm_jisuanji_check)).setChecked(true);
		// The server is stopped after the screen has loaded, so only the registration itself fails
		// and the dialog title reports it.
		server.stop();
		find(screen, "报名").performClick();
		assertEquals("失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void teacherSeesAStudentsGradeOfTheCourse() throws Exception {
		school("wdjx/score");
		user("0005", "TEA", "{TE0206:'1'}");
		// what the 查看成绩 menu item passes: the term list of getxnxq_cjcx
		Intent intent = new Intent().putExtra("data", "{xnxq:[{dm:'20130',mc:'2013-2014学年第一学期'}]}");
		Activity screen = start(TeaGetStuScoreActivity.class, intent);
		List<String> shown = texts(screen);
		assertTrue(shown.toString(), shown.contains("[2014009]赵一鸣"));

		ListView list = (ListView) screen.findViewById(R.id.xListViewDropdownlistListView);
		// performItemClick goes through the list's item listener with the first laid-out child at
		// position 0.
		list.performItemClick(list.getChildAt(0), 0, 0);
		shown = texts(next(screen));
		assertTrue(shown.toString(), shown.contains("77.00"));
		// This request sends its parameters in the encrypted body, not in the query.
		String query = CryptoUtil.decrypt(server.requests().get(server.requests().size() - 1).body, "00001");
		// The term code 20130 shows up as xn=2013 and xq_m=0, and the student id 2014009 is the
		// one shown as [2014009] in the list.
		assertEquals("xn=2013&xq_m=0&userid=2014009&kcdm=010030", query);
	}
}
