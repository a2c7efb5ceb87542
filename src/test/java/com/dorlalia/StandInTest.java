package com.dorlalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.model.UserSession;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.util.NetworkClient;

import java.nio.file.Paths;

import org.junit.After;
import org.robolectric.Robolectric;

/**
 * Jobs' tests: the school's servers are the stand-in serving src/test/resources/DATA, at
 * /jw (academic), /xs (student affairs), /oa, /rs (HR), /mh (portal/CAS), /kj (campus), /mp (vendor) and
 * /zsyx (enrolment); the user is logged in as the program sets it after login.
 */
public abstract class StandInTest {
	// one port for the whole run: services keep the URL they built when their class loaded
	private static int port;
	/**
	 * Null until school() runs, which is why stopServer() and settle() both check it.
	 */
	protected CampusServer server;

	protected void school(String data) throws Exception {
		// port is 0 on the first call. After that it is the port the first server reported, so
		// every later server, including a replacement started mid-test, listens at the same
		// address.
		server = new CampusServer(Paths.get("src/test/resources", data), port);
		port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
		String url = server.url();
		NetworkClient.schoolCode = "00001";
		NetworkClient.appType = "APP_JW";
		NetworkClient.eduUrl = url + "/jw";
		NetworkClient.studentUrl = url + "/xs";
		NetworkClient.oaUrl = url + "/oa";
		NetworkClient.staffUrl = url + "/rs";
		NetworkClient.casServerUrl = url + "/mh";
		NetworkClient.portalUrl = url + "/mh";
		NetworkClient.campusUrl = url + "/kj";
		NetworkClient.mpServerUrl = url + "/mp";
		NetworkClient.zsyxServerUrl = url + "/zsyx";
		NetworkClient.eduPlatform = NetworkClient.studentPlatform = NetworkClient.oaPlatform = "pb/.net";
		NetworkClient.staffPlatform = NetworkClient.campusPlatform = "pb/.net";
		NetworkClient.loginState = "0";
		NetworkClient.isDebug = false;
	}

	protected void user(String id, String type, String menus) throws Exception {
		// The session user is held in an AppUpdateInfo.
		UserSession.current = new AppUpdateInfo();
		UserSession.current.setUserId(id);
		UserSession.current.setLoginName("张三");
		UserSession.current.setPassword("123456");
		UserSession.current.setUserType(type);
		UserSession.current.setUserInfo(new org.json.JSONObject(menus));
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return activity;
	}

	/** Opens the screen the given one started last, as Android would. */
	protected Activity next(Activity from) throws Exception {
		// This takes the intent off Robolectric's queue of started activities. If the screen
		// started nothing, the intent is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Runs the main looper until the background loads and the server traffic have ended. */
	protected void settle() throws Exception {
		// seen starts at -1, so the first round never counts as quiet.
		int quiet = 0, seen = -1;
		// The loop stops after 5 quiet rounds in a row (about 50 ms) or after 400 rounds (about 4
		// s plus the idle time).
		for (int i = 0; i < 400 && quiet < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			boolean busy = false;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				// Only threads whose own class is under com.dorlalia. count. A plain Thread
				// running an app Runnable does not.
				busy |= t.isAlive() && t.getClass().getName().startsWith("com.dorlalia.");
			}
			int now = server == null ? 0 : server.requests().size();
			// Any live app thread, or any new request since the last round, resets the count.
			quiet = busy || now != seen ? 0 : quiet + 1;
			seen = now;
		}
		// One last idle, for anything posted during the final quiet round.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
