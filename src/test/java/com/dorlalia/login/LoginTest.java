/*
 * Robolectric tests for the login flow. They cover refusal of empty fields, the JW and APP_MH
 * account checks, passwords with reserved characters, failure to reach the server, the OA layout
 * at a fresh start, a push notification over a scripted XMPP socket, and a remembered account.
 * login fills the form on a new screen each call. sent scans the whole request record. await reads
 * the push client's stanzas from a raw socket. Results are read from message(),
 * UserSession.current and the recorded requests.
 */
package com.dorlalia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.NotificationDetailsActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.Main_FA;
import com.dorlalia.model.UserSession;
import com.dorlalia.pn.client.PushClient;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;

import java.io.EOFException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends SchoolStandInTest {

	/**
	 * Each call starts a new login screen, so repeated calls in one test begin from an empty form.
	 * settle lets the check requests and dialogs finish before the caller reads message().
	 */
	private LoginActivity login(String name, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.userName)).setText(name);
		((EditText) login.findViewById(R.id.userPassworld)).setText(password);
		login.findViewById(R.id.loginBtn).performClick();
		settle();
		return login;
	}

	/**
	 * Scans every recorded request, not just the last, and matches the path exactly, ignoring the
	 * query.
	 */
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
		// Both refusals happen on the device; the CAS check servlet is never requested.
		assertFalse(sent("/mh/cas/loginCheckServlet"));
	}

	@Test
	public void loginChecksTheAccountAndStopsAtTheLicenceGate() throws Exception {
		register("login/login", "00001", "APP_JW");
		// Login passes the account check and fills UserSession.current from the answer: id, type,
		// and user info such as XS0101. It then sends the client info request and ends at the
		// expiry message.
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
	public void loginThatCannotReachTheSchoolIsReported() throws Exception {
		// With this fixture and APP_MH, login reaches wapController.jsp yet ends in the connection
		// failure message. A second attempt with the server stopped must end the same way.
		register("login/nomenus", "00001", "APP_MH");
		login("2014001", "123456");
		assertEquals("提示：连接服务器失败！", message());
		assertTrue(sent("/mp/wap/wapController.jsp"));
		// The recorded alerts are cleared so the second attempt is judged on its own.
		ShadowAlertDialog.reset();
		server.stop();
		login("2014001", "123456");
		assertEquals("提示：连接服务器失败！", message());
		// Every dialog shown during the test is checked. A progress dialog still showing after a
		// failed connection fails the test.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown instanceof ProgressDialog && shown.isShowing());
		}
	}

	@Test
	public void casWrongPasswordIsRefused() throws Exception {
		register("login/wrong", "00001", "APP_MH");
		login("2014001", "bad");
		assertEquals("非法登录：用户名或密码错误！", message());
	}

	@Test
	public void passwordWithReservedCharactersIsSentWhole() throws Exception {
		register("login/login", "00001", "APP_JW");
		login("2014001", "Zs&2024#");
		// The whole request list is printed and searched, so any recorded request with this path
		// and query passes. & and # must arrive as %26 and %23.
		assertTrue(server.requests().toString().contains("/mh/cas/loginCheckServlet?userID=2014001&passWD=Zs%262024%23"));
	}

	@Test
	public void casPasswordWithReservedCharactersIsSentWhole() throws Exception {
		register("login/login", "00001", "APP_MH");
		login("2014001", "Zs&2024#");
		// APP_MH uses the same CAS servlet and the same encoding.
		assertTrue(server.requests().toString().contains("/mh/cas/loginCheckServlet?userID=2014001&passWD=Zs%262024%23"));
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
	public void oaSchoolOpensTheAutoLoginLayoutAtAFreshStart() throws Exception {
		register("login/login", "10488", "APP_OA");
		// With appType cleared, the school code and APP_OA given to register make textView5 show
		// the remember-password label.
		NetworkClient.appType = ""; // 新启动的进程
		LoginActivity login = start(LoginActivity.class, null);
		assertEquals("记住密码", ((TextView) login.findViewById(R.id.textView5)).getText().toString());
	}

	/** 推送服务器的替身：读到含 marker 的一节（到 end 为止），返回该节 iq 的 id */
	private String await(Reader in, StringBuilder seen, String marker, String end) throws Exception {
		// Reads one character at a time until seen holds marker and, after it, end. Characters
		// read past end stay in seen for the next call. A closed stream throws EOFException
		// carrying what was read.
		int at;
		while ((at = seen.indexOf(marker)) < 0 || seen.indexOf(end, at) < 0) {
			int c = in.read();
			if (c < 0) {
				throw new EOFException(seen.toString());
			}
			seen.append((char) c);
		}
		// The greedy .* picks the last <iq id="..."> before the marker, the stanza the marker sits
		// in; with none, null is returned. Example: seen holding <iq id="a1" type="set"><query
		// xmlns="jabber:iq:register"> with that namespace as marker yields a1.
		Matcher id = Pattern.compile(".*<iq id=\"([^\"]*)\"", Pattern.DOTALL).matcher(seen.substring(0, at));
		String found = id.lookingAt() ? id.group(1) : null;
		// Everything through this stanza's end is dropped, so a later await cannot match the same
		// marker again.
		seen.delete(0, seen.indexOf(end, at) + end.length());
		return found;
	}

	@Test
	public void pushNotificationOpensItsDetails() throws Exception {
		school("login/push");
		user("2014001", "STU", "{XS12:'1'}");
		NotificationManager shown = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// 过了使用期检查，登录连接推送服务器（学校移动平台的主机，端口 5222）
		PushClient push = new PushClient(RuntimeEnvironment.getApplication());
		// Backlog 1 on the loopback address. The push client has to connect here for the script to
		// run.
		try (ServerSocket xmpp = new ServerSocket(5222, 1, InetAddress.getLoopbackAddress())) {
			push.init();
			push.start();
			// accept throws a timeout after 10000 ms if the client never connects, instead of
			// hanging.
			xmpp.setSoTimeout(10000);
			Socket client = xmpp.accept();
			Reader in = new InputStreamReader(client.getInputStream(), "UTF-8");
			Writer out = new OutputStreamWriter(client.getOutputStream(), "UTF-8");
			StringBuilder seen = new StringBuilder();
			// The script answers in protocol order: stream header, registration, auth field query,
			// then the password login. Each reply echoes the id of the iq it answers.
			await(in, seen, "<stream:stream", ">");
			out.write("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='s1' from='127.0.0.1'>");
			out.flush();
			out.write("<iq type='result' id='" + await(in, seen, "jabber:iq:register", "</iq>") + "'/>");
			out.flush();
			// The result lists username, password and resource as the fields the client must send.
			out.write("<iq type='result' id='" + await(in, seen, "jabber:iq:auth", "</iq>")
					+ "'><query xmlns='jabber:iq:auth'><username/><password/><resource/></query></iq>");
			out.flush();
			// await blocks until the client's auth stanza carries this password in plain text.
			out.write("<iq type='result' id='" + await(in, seen, "<password>123456</password>", "</iq>") + "'/>");
			// 登录后监听器才加上：通知一直发到显示出来为止
			String notification = new String(Files.readAllBytes(Paths.get("src/test/resources/login/push/notification.xml")), "UTF-8");
			// Up to 50 sends 100 ms apart, about 5 seconds, stopping once the notification manager
			// holds one notification.
			for (int i = 0; i < 50 && shadowOf(shown).size() == 0; i++) {
				out.write(notification);
				out.flush();
				Thread.sleep(100);
			}
			// The socket is closed and the client stopped before the try block closes the server
			// socket.
			client.close();
			push.stop();
		}
		// Android 没有 java.beans：通知由程序登记的 IQProvider 读出，不靠按类自省
		assertTrue(ProviderManager.getInstance().getIQProvider("notification", "androidpn:iq:notification") instanceof IQProvider);
		// Notification id 2 is read. The Intent saved in its content intent starts the details
		// screen, as a tap would.
		Intent open = shadowOf(shadowOf(shown).getNotification(2).contentIntent).getSavedIntent();
		Activity details = start(NotificationDetailsActivity.class, open);
		// The title and the message are the first two children of the details layout.
		ViewGroup page = (ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("停课通知", ((TextView) page.getChildAt(0)).getText().toString());
		assertEquals("受台风影响，3月16日全校停课。", ((TextView) page.getChildAt(1)).getText().toString());
	}

	@Test
	public void rememberedAccountIsShownAtTheNextStart() throws Exception {
		// With this fixture and school code, login goes through Login_XZ.action and then opens
		// Main_FA.
		register("login/xz", "10537", "APP_JW");
		LoginActivity first = start(LoginActivity.class, null);
		((CheckBox) first.findViewById(R.id.isSaveCheck)).setChecked(true);
		((EditText) first.findViewById(R.id.userName)).setText("2014001");
		((EditText) first.findViewById(R.id.userPassworld)).setText("123456");
		first.findViewById(R.id.loginBtn).performClick();
		settle();
		assertTrue(sent("/xs/wap/Login_XZ.action"));
		assertEquals(Main_FA.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		// A second login screen must prefill the name and password saved because the checkbox was
		// ticked.
		LoginActivity again = start(LoginActivity.class, null);
		assertEquals("2014001", ((EditText) again.findViewById(R.id.userName)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.userPassworld)).getText().toString());
	}
}
