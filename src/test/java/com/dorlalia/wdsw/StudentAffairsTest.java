/*
 * Robolectric tests of every item of the student's 我的事务 menu, opened from the StudentMenu grid
 * with all STUDENT rights under school("wdsw/stu"). Each test checks texts the screen shows and,
 * in most tests, the full list of request paths in order, often a GetXnxq_Xjzt or GetXn_Xjzt
 * lookup before the item's own request. The 助学金 screen is an ActivityGroup: tapping 助学金申请 switches
 * its tab, the check box is found in the current tab activity, and 提交 sends setZxjsq.aspx, whose
 * result is read from the latest alert dialog.
 */
package com.dorlalia.wdsw;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.widget.CheckBox;

import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 我的事务: each item from the student's menu to what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StudentAffairsTest extends AffairsTest {

	@Before
	public void login() throws Exception {
		school("wdsw/stu");
		user("2014001", "STU", STUDENT);
	}

	@Test
	public void rewards() throws Exception {
		assertShows(student("奖励信息"), "2014-2015第一学期", "奖励名称", "三好学生");
		assertEquals("/xs/wap/MyJlxx.aspx ", paths());
	}

	@Test
	public void punishments() throws Exception {
		assertShows(student("处分信息"), "2014-2015学年   第一学期", "处分类别", "警告");
		assertEquals("/xs/wap/MyCfxx.aspx ", paths());
	}

	@Test
	public void dorm() throws Exception {
		assertShows(student("住宿信息"), "一号楼", "301", "入住");
		assertEquals("/xs/wap/MyZsxx.aspx ", paths());
	}

	@Test
	public void dormConduct() throws Exception {
		assertShows(student("住宿表现"), "2014-2015学年第一学期", "文明宿舍", "95", "卫生检查优秀", "+8");
		assertEquals("/xs/wap/GetXnxq_Xjzt.aspx /xs/wap/MyZsbx.aspx /xs/wap/MyZsbx_detail.aspx ", paths());
	}

	@Test
	public void fees() throws Exception {
		assertShows(student("交费信息"), "2014-2015学年", "应交金额", "5000", "欠交金额", "1000", "学费", "4500");
		assertEquals("/xs/wap/GetXn_Xjzt.aspx /xs/wap/MyJfxx.aspx ", paths());
	}

	@Test
	public void studentRecord() throws Exception {
		assertShows(student("学生档案"), "姓名", "张三", "录取专业", "软件工程");
		// Only the first 20 characters are compared, the first path and its space: 8 for /jw/wap/,
		// 11 for MyXjda.aspx and 1 for the space; later requests are left free, and a shorter
		// string would throw.
		assertEquals("/jw/wap/MyXjda.aspx ", paths().substring(0, 20));
	}

	@Test
	public void workStudy() throws Exception {
		assertShows(student("勤工助学"), "岗位名称", "图书馆助理");
		assertEquals("/xs/wap/GetXnxq_Xjzt.aspx /xs/wap/MyQgzx.aspx ", paths());
	}

	@Test
	public void hardshipAid() throws Exception {
		assertShows(student("贫困资助"), "资助类别", "国家助学金", "3000元");
		assertEquals("/xs/wap/GetXn_Xjzt.aspx /xs/wap/MyPkzz.aspx ", paths());
	}

	@Test
	public void studentLoan() throws Exception {
		assertShows(student("助学贷款"), "合同号", "HT001", "6000");
		assertEquals("/xs/wap/MyZxdk.aspx ", paths());
	}

	@Test
	public void clubs() throws Exception {
		assertShows(student("社团信息"), "书法协会", "主管部门", "团委");
		assertEquals("/xs/wap/GetStxx.aspx /xs/wap/GetStxx_detail.aspx ", paths());
	}

	@Test
	public void clubEvents() throws Exception {
		// Only the shown texts are checked here, not the requests.
		assertShows(student("社团活动"), "活动主题", "迎新笔会", "学生活动中心");
	}

	@Test
	public void qualityEvents() throws Exception {
		assertShows(student("素质拓展活动"), "活动名称", "重阳敬老", "市敬老院");
		assertEquals("/xs/wap/GetXnxq_Xjzt.aspx /xs/wap/getSztzhd.aspx ", paths());
	}

	@Test
	public void qualityScores() throws Exception {
		assertShows(student("素质拓展成绩"), "重阳敬老", "成绩", "2学分");
		assertEquals("/xs/wap/GetXnxq_Xjzt.aspx /xs/wap/getSztzhdcj.aspx ", paths());
	}

	@Test
	public void grantsShownAndAppliedFor() throws Exception {
		Activity screen = student("助学金");
		assertShows(screen, "2014-2015学年", "国家助学金", "3000");
		tap(screen, "助学金申请");
		// The application tab's content belongs to the group's window, so assertShows and tap work
		// on the screen itself.
		assertShows(screen, "励志奖学金", "申请");
		Activity tab = ((ActivityGroup) screen).getLocalActivityManager().getCurrentActivity();
		// find() returns the first CheckBox in layout order; only that one is checked.
		CheckBox apply = find(tab, CheckBox.class);
		apply.setChecked(true);
		tap(screen, "提交");
		assertEquals("励志奖学金申请成功\n\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/xs/wap/setZxjsq.aspx", sent.path);
		Map<String, String> form = CryptoUtil.decryptMap(sent.body, "00001");
		// With one box checked, dm and cz each hold a single value followed by @.
		assertEquals("2014 0 Z01@ 1@", form.get("xn") + " " + form.get("xq_m") + " " + form.get("dm") + " " + form.get("cz"));
	}

	@Test
	public void grantApplicationWithoutServer() throws Exception {
		Activity screen = student("助学金");
		tap(screen, "助学金申请");
		Activity tab = ((ActivityGroup) screen).getLocalActivityManager().getCurrentActivity();
		find(tab, CheckBox.class).setChecked(true);
		// The server stops after the application tab has loaded, so only the submission fails and
		// 提交失败 must be the message.
		server.stop();
		tap(screen, "提交");
		assertEquals("提交失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
