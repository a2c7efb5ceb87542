package com.dorlalia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.HomePageDotActivity;
import com.dorlalia.activity_common.HomePageDotTeaActivity;
import com.dorlalia.activity_common.LoginAfterFeedbackActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_ggfw.GetCalendarActivity;
import com.dorlalia.activity_common.new_view.BadgeView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 登录后的首页：学生、教师的栏目（圆点切换）和菜单 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends SchoolStandInTest {

	private String title(Activity home) {
		return ((TextView) home.findViewById(R.id.helpTitle1)).getText().toString();
	}

	/** 点第 i 个圆点切到该栏目，返回栏目里的菜单 */
	private GridView tab(Activity home, int i) throws Exception {
		// The dots carry tags menu_stu_id_<i> on the teacher home as well.
		home.findViewById(R.id.layoutHelp).findViewWithTag("menu_stu_id_" + i).performClick();
		settle();
		// Child 0 of each page is its menu grid.
		return (GridView) pageOf(home, i).getChildAt(0);
	}

	private ViewGroup pageOf(Activity home, int i) throws Exception {
		// pageLayouts is private and read by name. Renaming the field breaks these tests.
		java.lang.reflect.Field f = home.getClass().getDeclaredField("pageLayouts");
		f.setAccessible(true);
		return (ViewGroup) ((java.util.List) f.get(home)).get(i);
	}

	private void click(GridView grid, String text) throws Exception {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Every item must have an itemText, or equals() throws on null.
			if (((java.util.Map) grid.getAdapter().getItem(i)).get("itemText").equals(text)) {
				grid.performItemClick(null, i, i);
				settle();
				return;
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	@Test
	public void studentHomeOpensTheCalendarWithTheFetchedTerms() throws Exception {
		school("login/home");
		user("2014001", "STU", "{XS01:'1',XS0101:'1',XS02:'1',XS12:'1'}");
		HomePageDotActivity home = start(HomePageDotActivity.class, new Intent());
		assertEquals("公共服务", title(home));
		// One dot per tab granted by this user's rights: three here.
		assertEquals(3, ((LinearLayout) ((LinearLayout) home.findViewById(R.id.layoutHelp)).getChildAt(0)).getChildCount());

		click(tab(home, 0), "校历查询");
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(GetCalendarActivity.class.getName(), opened.getComponent().getClassName());
		// The calendar gets the fetched term list as its "data" extra.
		assertEquals("{xnxq:[{dm:'20240',mc:'2024-2025学年第一学期'}]}", opened.getStringExtra("data"));
		assertEquals("/jw/wap/GetXnXq_XL.aspx", last().path);

		tab(home, 2);
		assertEquals("个人设置", title(home));
	}

	@Test
	public void unreadMessagesShowOnTheMessageItem() throws Exception {
		school("login/home");
		user("2014001", "STU", "{XS01:'1',XS0104:'1',XS12:'1'}");
		HomePageDotActivity home = start(HomePageDotActivity.class, new Intent());
		GridView grid = tab(home, 0);
		click(grid, "消息通知");
		Activity messages = next(home);
		messages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Hands the message page's result back to the home page as the system would.
		shadowOf(home).receiveResult(messages.getIntent(), shadowOf(messages).getResultCode(), shadowOf(messages).getResultIntent());
		// Runs the main looper 300 ms ahead, so posted badge updates land before the badges are
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals("[2]", badges(grid).toString());
	}

	@Test
	public void pendingOaWorkShowsOnItsItem() throws Exception {
		school("login/home");
		user("2014002", "TEA", "{TE01:'1',TE12:'1',TE1201:'1',TE1202:'1'}");
		HomePageDotTeaActivity home = start(HomePageDotTeaActivity.class, new Intent());
		GridView grid = tab(home, 1);
		assertEquals("我的办公", title(home));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals("待办工作", ((java.util.Map) grid.getAdapter().getItem(1)).get("itemText"));
		// Only the 待办工作 cell is searched, so the 3 must be on that item.
		assertEquals("[3]", badges(grid.getChildAt(1)).toString());
	}

	@Test
	public void teacherWithoutAnyTabStillGetsTheHomePage() throws Exception {
		school("login/home");
		user("2014002", "TEA", "{TE0104:'1'}");
		HomePageDotTeaActivity home = start(HomePageDotTeaActivity.class, new Intent());
		// With no tab right the home still opens, with an empty title.
		assertEquals("", title(home));
	}

	@Test
	public void studentWithoutAnyTabStillGetsTheHomePage() throws Exception {
		school("login/home");
		user("2014001", "STU", "{XS0104:'1'}");
		HomePageDotActivity home = start(HomePageDotActivity.class, new Intent());
		assertEquals("", title(home));
	}

	/** 菜单上显示的角标 */
	private List<CharSequence> badges(View view) {
		List<CharSequence> shown = new ArrayList<>();
		if (view instanceof BadgeView) {
			shown.add(((BadgeView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			shown.addAll(badges(((ViewGroup) view).getChildAt(i)));
		}
		return shown;
	}

	@Test
	public void teacherHomeShowsTheCounsellorTabAndLogsOut() throws Exception {
		school("login/home");
		user("2014002", "TEA", "{TE01:'1',TE50:'1',TE5001:'1',TE07:'1'}");
		HomePageDotTeaActivity home = start(HomePageDotTeaActivity.class, new Intent());
		// The teacher home checks counsellor status as it starts, and that shows the 辅导员工作 tab.
		assertEquals("/xs/wap/GetIsfdy.aspx", last().path);
		tab(home, 1);
		assertEquals("辅导员工作", title(home));

		GridView settings = tab(home, 2);
		assertEquals("个人设置", title(home));
		click(settings, "反馈问题");
		Activity feedback = next(home);
		assertEquals(LoginAfterFeedbackActivity.class, feedback.getClass());

		click(settings, "退出系统");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出", shadowOf(confirm).getTitle());
		// 退出系统最后结束进程：此处拦下 System.exit，看它结束之前做的事
		SecurityManager before = System.getSecurityManager();
		// All other permission checks pass. Only exit throws, so System.exit unwinds into the
		// catch below.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		boolean exited = false;
		try {
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			settle();
		} catch (SecurityException e) {
			exited = true;
		} finally {
			// Restored in finally so later tests run without the exit trap.
			System.setSecurityManager(before);
		}
		assertTrue(exited);
		// Before exiting, open screens are finished and the home screen is launched.
		assertTrue(feedback.isFinishing());
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
