package com.dorlalia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.Main_FA;
import com.dorlalia.model.UserSession;
import com.dorlalia.stub.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends SchoolStandInTest {

	private LoginActivity login(String name, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.userName)).setText(name);
		((EditText) login.findViewById(R.id.userPassworld)).setText(password);
		login.findViewById(R.id.loginBtn).performClick();
		settle();
		return login;
	}

	private boolean sent(String path) {
		for (CampusServer.Request request : server.requests()) {
			if (request.path.equals(path)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void emptyNameOrPasswordIsRefused() throws Exception {
		register("login/login", "00001", "APP_JW");
		login("", "123456");
		assertEquals("输入错误：用户名不能为空！", message());
		login("2014001", "");
		assertEquals("输入错误：密码不能为空！", message());
		assertFalse(sent("/mh/cas/loginCheckServlet"));
	}

	@Test
	public void loginChecksTheAccountAndStopsAtTheLicenceGate() throws Exception {
		register("login/login", "00001", "APP_JW");
		login("2014001", "123456");
		assertEquals("使用时间已到期：你的软件使用时间已到期，不能继续使用！", message());
		assertEquals("2014001", UserSession.current.getUserId());
		assertEquals("STU", UserSession.current.getUserType());
		assertEquals("1", UserSession.current.getUserInfo().getString("XS0101"));
		assertTrue(sent("/mp/wap/mp_ClientinfoAction.do"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		register("login/wrong", "00001", "APP_JW");
		login("2014001", "bad");
		assertEquals("非法登录：用户名或密码错误！", message());
	}

	@Test
	public void casLoginStopsAtTheLicenceGate() throws Exception {
		register("login/login", "00001", "APP_MH");
		login("2014001", "123456");
		assertEquals("使用时间已到期：你的软件使用时间已到期，不能继续使用！", message());
		assertEquals("2014001", UserSession.current.getUserId());
		assertTrue(sent("/mp/wap/mp_ClientinfoAction.do"));
	}

	@Test
	public void rememberedAccountIsShownAtTheNextStart() throws Exception {
		register("login/xz", "10537", "APP_JW");
		LoginActivity first = start(LoginActivity.class, null);
		((CheckBox) first.findViewById(R.id.isSaveCheck)).setChecked(true);
		((EditText) first.findViewById(R.id.userName)).setText("2014001");
		((EditText) first.findViewById(R.id.userPassworld)).setText("123456");
		first.findViewById(R.id.loginBtn).performClick();
		settle();
		assertTrue(sent("/xs/wap/Login_XZ.action"));
		assertEquals(Main_FA.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		LoginActivity again = start(LoginActivity.class, null);
		assertEquals("2014001", ((EditText) again.findViewById(R.id.userName)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.userPassworld)).getText().toString());
	}
}
