/*
 * Tests of the counsellor's menu entries, each run after login() has set the data and signed in a
 * teacher with the COUNSELLOR permissions. Most tests go through student(), which opens an entry,
 * checks the class list, clicks the first student and checks the order of the request paths.
 * paths() is compared as one space-separated string, so a test pins the exact order of the
 * fetches. Two tests stop the server partway through to check that a failed load leaves a list or
 * a detail empty instead of showing earlier data.
 */
package com.dorlalia.wdsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_wdsw.GetFdyJlxxDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 辅导员工作: the class's students from the counsellor's menu, and one student's detail. */
@RunWith(RobolectricTestRunner.class)
public class CounsellorTest extends AffairsTest {

	@Before
	public void login() throws Exception {
		school("wdsw/fdy");
		user("T001", "TEA", COUNSELLOR);
	}

	/** Opens the menu item, checks the class list, taps the student and returns the detail screen. */
	private Activity student(String label, String detailPath) throws Exception {
		Activity list = counsellor(label);
		assertShows(list, "软件1401", "张三");
		ListView students = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		students.getAdapter().getView(0, null, students).performClick();
		settle();
		Activity detail = next(list);
		String paths = paths();
		// The spaces on both sides of detailPath make it match one whole path only, so
		// "/xs/wap/MyZsxx.aspx" cannot match inside a longer path.
		assertTrue(paths, paths.startsWith("/xs/wap/GetMybj_fdy.aspx /xs/wap/GetStubyBjdm.aspx ")
				&& paths.contains(" " + detailPath + " "));
		return detail;
	}

	@Test
	public void records() throws Exception {
		assertShows(student("学生档案", "/jw/wap/MyXjda.aspx"), "张三", "软件工程");
	}

	@Test
	public void rewards() throws Exception {
		assertShows(student("奖励信息", "/xs/wap/MyJlxx.aspx"), "三好学生");
		// Opening the reward list a second time checks that an item click through the list's
		// listener, and not only the row's own click, starts GetFdyJlxxDetailActivity.
		Activity list = counsellor("奖励信息");
		ListView students = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		students.performItemClick(students.getAdapter().getView(0, null, students), 0, 0);
		assertEquals(GetFdyJlxxDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void punishments() throws Exception {
		assertShows(student("处分信息", "/xs/wap/MyCfxx.aspx"), "警告", "旷课");
	}

	@Test
	public void fees() throws Exception {
		assertShows(student("交费信息", "/xs/wap/MyJfxx.aspx"), "应交金额", "5000", "学费");
	}

	@Test
	public void dorms() throws Exception {
		assertShows(student("住宿信息", "/xs/wap/MyZsxx.aspx"), "一号楼", "301");
	}

	@Test
	public void dormConduct() throws Exception {
		assertShows(student("住宿表现", "/xs/wap/MyZsbx_detail.aspx"), "文明宿舍", "卫生检查优秀");
	}

	@Test
	public void grants() throws Exception {
		assertShows(student("助学金", "/xs/wap/MyZxj.aspx"), "国家助学金", "3000");
	}

	@Test
	public void hardshipFiles() throws Exception {
		assertShows(student("贫困档案", "/xs/wap/getPkda.aspx"), "贫困等级", "特困");
	}

	@Test
	public void workStudy() throws Exception {
		assertShows(student("勤工助学", "/xs/wap/MyQgzx.aspx"), "图书馆助理");
	}

	@Test
	public void clubs() throws Exception {
		assertShows(counsellor("社团信息"), "书法协会", "主管部门", "团委");
		// The club entry fetches no class list first; its first request is GetStxx.aspx.
		assertEquals("/xs/wap/GetStxx.aspx /xs/wap/GetStxx_detail.aspx ", paths());
	}

	@Test
	public void clubEvents() throws Exception {
		assertShows(counsellor("社团活动"), "书法协会", "迎新笔会", "学生活动中心");
		assertEquals("/xs/wap/GetMybj_fdy.aspx /xs/wap/GetStxx.aspx /xs/wap/GetSthd.aspx ", paths());
	}

	@Test
	public void classWorkPoints() throws Exception {
		assertShows(counsellor("班级工作要点"), "软件1401", "开展安全教育主题班会");
		assertEquals("/xs/wap/GetMybj_fdy.aspx /xs/wap/getBjgzyd.aspx ", paths());
	}

	/** A term picked while the server can't be reached shows an empty list, not the rows of the term before. */
	@Test
	public void failedReloadShowsNoStaleRows() throws Exception {
		// The same failure check is repeated for each of the ten entries that have a term picker.
		for (String label : new String[] { "学生档案", "奖励信息", "处分信息", "交费信息", "住宿信息", "住宿表现", "助学金",
				"勤工助学", "贫困档案", "班级工作要点" }) {
			Activity list = counsellor(label);
			ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
			// Requiring rows before the reload makes sure that the later count of zero comes from
			// the failed reload.
			assertTrue(label, rows.getAdapter().getCount() > 0);
			server.stop();
			// Clicking the display field opens the term popup, whose content view is the ListView
			// of terms.
			list.findViewById(R.id.xEditDropdownlistListViewDisplay).performClick();
			ListView terms = (ListView) shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
			// Position 1 picks the second term, different from the one that is loaded.
			terms.performItemClick(terms.getAdapter().getView(1, null, terms), 1, 1);
			settle();
			assertEquals(label, 0, rows.getAdapter().getCount());
			// Setting the data again makes the server answer for the next entry in the loop.
			school("wdsw/fdy");
		}
	}

	/** The dorm scores can't be fetched: the detail screen stays open and empty. */
	@Test
	public void dormConductWithoutServer() throws Exception {
		Activity list = counsellor("住宿表现");
		ListView students = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		students.getAdapter().getView(0, null, students).performClick();
		settle();
		// The lists have already loaded at this point, so only what the detail screen fetches
		// meets the stopped server.
		server.stop();
		Activity detail = next(list);
		// The flattened detail text serves as the failure message.
		assertFalse(shown(detail), shown(detail).contains("文明宿舍"));
	}

	@Test
	public void monthlyPlan() throws Exception {
		assertShows(counsellor("月工作计划"), "软件1401", "组织期中考试动员");
		assertEquals("/xs/wap/GetMybj_fdy.aspx /xs/wap/getYgzjh.aspx ", paths());
	}
}
