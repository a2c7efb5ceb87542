/*
 * Robolectric tests for account screens reached from the login page: the update check, feedback
 * before and after login, and password change. Each test first prepares the server, either with
 * register or with school plus user. It then drives views with clicks and calls settle before
 * asserting. Results are read from message(), whose text joins a dialog title and body with a
 * full-width colon, and from last(), the latest recorded request with its path, query and body.
 * Static state is set directly where a screen is opened without the login flow:
 * LoginActivity.schoolConfig and NetworkClient.appType.
 */
package com.dorlalia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.LoginAfterFeedbackActivity;
import com.dorlalia.activity_common.LoginBeforeFeedbackActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.UpdatePasswordActivity;
import com.dorlalia.activity_common.VersionChangeActivity;
import com.dorlalia.model.SchoolInfo;
import com.dorlalia.model.UserSession;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 登录页菜单（检查更新、登录前反馈）与登录后的反馈、修改密码 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends SchoolStandInTest {

	/** 登录页的选项菜单里按标题选一项，返回打开的界面 */
	private android.app.Activity loginMenu(String title) throws Exception {
		// The options menu is filled into a RoboMenu and items are selected directly on the
		// activity. No toolbar or click is involved.
		LoginActivity login = start(LoginActivity.class, null);
		RoboMenu menu = new RoboMenu(login);
		login.onCreateOptionsMenu(menu);
		// Every item whose title matches is selected, not only the first. Titles are compared as
		// strings because getTitle returns a CharSequence.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				login.onOptionsItemSelected(item);
			}
		}
		return next(login);
	}

	@Test
	public void versionCheckFindsNoNewVersion() throws Exception {
		// The arguments are a fixture folder, a school code and an app type. The query asserted
		// below expects app_name=JW, the tail of APP_JW.
		register("login/version", "00001", "APP_JW");
		VersionChangeActivity version = (VersionChangeActivity) loginMenu("检查更新");
		// The version page is reached by position: the first child of the content frame, then its
		// last child as the button row. Reordering that layout breaks these casts.
		LinearLayout page = (LinearLayout) ((android.view.ViewGroup) version.findViewById(android.R.id.content)).getChildAt(0);
		LinearLayout buttons = (LinearLayout) page.getChildAt(page.getChildCount() - 1);
		buttons.getChildAt(0).performClick(); // 确定
		settle();
		assertEquals("没有发现新版本：你已经是最新版本了 ！", message());
		assertEquals("/mp/wap/wapController.jsp", last().path);
		// The update check goes to wapController.jsp with the update action first in the query.
		assertTrue(last().query.startsWith("action=update_app&app_name=JW"));
	}

	@Test
	public void updateThatCannotBeSavedIsReported() throws Exception {
		register("login/update", "00001", "APP_JW");
		VersionChangeActivity version = (VersionChangeActivity) loginMenu("检查更新");
		// the download folder cannot be made: a file stands in its place
		new File(Environment.getExternalStorageDirectory(), "KingoMP").createNewFile();
		LinearLayout page = (LinearLayout) ((android.view.ViewGroup) version.findViewById(android.R.id.content)).getChildAt(0);
		LinearLayout buttons = (LinearLayout) page.getChildAt(page.getChildCount() - 1);
		buttons.getChildAt(0).performClick(); // 确定
		settle();
		// The file request is still sent. The failure appears as a toast, and the progress dialog
		// must not be left showing.
		assertTrue(last().query.startsWith("action=update_app_file&app_name=KingoXY.apk"));
		assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(version.progressDialog.isShowing());
	}

	@Test
	public void feedbackBeforeLoginGoesToTheChosenSchool() throws Exception {
		register("login/feedback", "00001", "APP_JW");
		LoginBeforeFeedbackActivity feedback = (LoginBeforeFeedbackActivity) loginMenu("反馈问题");
		// With every field empty, the school name is the check that refuses the submit.
		feedback.findViewById(R.id.feedbackSubmit).performClick();
		assertEquals("提交内容为空：提交学校名称不能为空！", message());

		((EditText) feedback.findViewById(R.id.feedbackSchoolName)).setText("示例");
		// Querying the typed name must resolve a school; the body later carries xxdm=00001, the
		// code given to register.
		feedback.findViewById(R.id.feedbackSchoolQuery).performClick();
		settle();
		((EditText) feedback.findViewById(R.id.feedbackContent)).setText("无法登录");
		feedback.findViewById(R.id.feedbackSubmit).performClick();
		assertEquals("提交成功：你的建议已成功提交！", message());
		assertEquals("/mp/wap/mp_customerfeedbackAction.do", last().path);
		assertTrue(last().body.contains("xxdm=00001"));
		// Before login customer_type is 0. In the next test, with user type STU, the same field is
		// S.
		assertTrue(last().body.contains("customer_type=0"));
	}

	@Test
	public void feedbackAfterLoginNamesTheUser() throws Exception {
		// The feedback screen is started directly, skipping the login screen, so its static
		// schoolConfig is given the school code here.
		school("login/feedback");
		user("2014001", "STU", "{XS12:'1'}");
		LoginActivity.schoolConfig = new SchoolInfo();
		LoginActivity.schoolConfig.setSchoolDm("00001");
		LoginAfterFeedbackActivity feedback = start(LoginAfterFeedbackActivity.class, new Intent().putExtra("data", ""));
		feedback.findViewById(R.id.feedbackSubmit).performClick();
		assertEquals("提交内容为空：提交反馈信息不能为空！", message());
		((EditText) feedback.findViewById(R.id.feedbackContent)).setText("课表不对");
		feedback.findViewById(R.id.feedbackSubmit).performClick();
		assertEquals("提交成功：你的建议已成功提交！", message());
		// The body names the user by id and by the first letter of the user type.
		assertTrue(last().body.contains("customer_id=2014001"));
		assertTrue(last().body.contains("customer_type=S"));
	}

	/**
	 * Fills the old, new and repeated password fields and submits. settle lets any request finish
	 * before the caller reads message() or the alert. The activity is returned so a caller can
	 * check whether it finishes.
	 */
	private UpdatePasswordActivity changePassword(String old, String pwd, String again) throws Exception {
		UpdatePasswordActivity update = start(UpdatePasswordActivity.class, new Intent().putExtra("data", ""));
		((EditText) update.findViewById(R.id.oldPassword)).setText(old);
		((EditText) update.findViewById(R.id.newPassworld)).setText(pwd);
		((EditText) update.findViewById(R.id.newPassworld2)).setText(again);
		update.findViewById(R.id.btntijiao).performClick();
		settle();
		return update;
	}

	@Test
	public void changePasswordSavesTheNewOne() throws Exception {
		school("login/password");
		user("2014001", "STU", "{XS12:'1'}");
		// The confirmation differs only in its last digit and is refused without a server call.
		changePassword("123456", "654321", "654320");
		assertEquals("输入错误：确认新密码和新密码输入不一致！", message());

		// A fresh screen is started for the second attempt.
		UpdatePasswordActivity update = changePassword("123456", "654321", "654321");
		assertEquals("修改成功：密码修改成功！", message());
		assertTrue(last().path.startsWith("/jw/wap/ChangePwd"));
		// The stored password is checked only after the success alert's positive button is
		// pressed. That same press leads the screen to finish.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("654321", UserSession.getPassword());
		assertTrue(update.isFinishing());
	}

	@Test
	public void portalChangesThePasswordAtCas() throws Exception {
		school("login/password");
		// With appType APP_MH the change goes to the CAS path instead of /jw/wap/ChangePwd. The
		// static is set before the user and the screen.
		com.dorlalia.util.NetworkClient.appType = "APP_MH";
		user("2014001", "TEA", "{TE12:'1'}");
		changePassword("123456", "654321", "654321");
		assertEquals("修改成功：密码修改成功！", message());
		assertEquals("/mh/cas/mpChangePassword", last().path);
		// User type TEA is sent lower-cased as usertype=tea, with both passwords in the query.
		assertTrue(last().query.contains("usertype=tea&userid=2014001&oldpwd=123456&newpwd=654321"));
	}

	@Test
	public void portalSendsAPasswordWithReservedCharactersWhole() throws Exception {
		school("login/password");
		com.dorlalia.util.NetworkClient.appType = "APP_MH";
		user("2014001", "TEA", "{TE12:'1'}");
		changePassword("123456", "Zs&2024#", "Zs&2024#");
		assertEquals("修改成功：密码修改成功！", message());
		// & and # arrive as %26 and %23. The new password is therefore neither split into an extra
		// parameter nor cut off as a fragment.
		assertTrue(last().query.endsWith("oldpwd=123456&newpwd=Zs%262024%23"));
	}
}
