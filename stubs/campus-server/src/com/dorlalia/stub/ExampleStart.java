/*
 * The README's start: runs the launcher (LoginActivity) in Robolectric, its host here, against the
 * stand-in back end serving stubs/campus-server/example, with the school setting pointing at it, types an
 * account and logs in, and prints what the screen shows. An example, not a test: it asserts nothing and
 * its name keeps it out of the test run.
 */
package com.dorlalia.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.model.SchoolInfo;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExampleStart {

	@Test
	public void start() throws Exception {
		CampusServer server = new CampusServer(Paths.get("stubs/campus-server/example"), 0);
		// 学校设置：各服务器地址指向本机的替身服务器
		SchoolInfo school = new SchoolInfo();
		school.setSchoolDm("00001");
		school.setSchoolName("示例学院");
		school.setLoginType("APP_JW");
		school.setMhAddress(server.url() + "/mh");
		school.setJwAddress(server.url() + "/jw");
		school.setXsAddress(server.url() + "/xs");
		school.setOaAddress(server.url() + "/oa");
		school.setRlAddress(server.url() + "/rl");
		school.setJwType("pb/.net");
		school.setXsType("pb/.net");
		school.setOaType("pb/.net");
		school.setRlType("pb/.net");
		school.setServiceAddress(server.url() + "/mp");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).replaceServiceInfo(school);

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		System.out.println("== 登录页");
		print(login.getWindow().getDecorView(), "");

		((EditText) login.findViewById(R.id.userName)).setText("2014001");
		((EditText) login.findViewById(R.id.userPassworld)).setText("123456");
		login.findViewById(R.id.loginBtn).performClick();
		AlertDialog dialog = null;
		for (int i = 0; i < 300 && (dialog == null || dialog instanceof ProgressDialog); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		System.out.println("== 登录 2014001");
		if (dialog != null) {
			System.out.println(shadowOf(dialog).getTitle() + "：" + shadowOf(dialog).getMessage());
		}
		System.out.println("== 替身服务器收到的请求");
		for (CampusServer.Request request : server.requests()) {
			System.out.println(request);
		}
		server.stop();
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() == null ? "" : "(" + text.getHint() + ")";
			if (shown.length() > 0 || view instanceof EditText) {
				System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
