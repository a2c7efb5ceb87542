package com.dorlalia.wdsw;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorlalia.StandInTest;
import com.dorlalia.activity_common.new_page.menu.FdyMenu;
import com.dorlalia.activity_common.new_page.stu.StuMenu;
import com.dorlalia.activity_common.new_page.stu.StuMenuPage;
import com.dorlalia.activity_common.new_page.stu.StudentMenu;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Student affairs and counsellor jobs: opened from their menu item as the home page does. */
abstract class AffairsTest extends StandInTest {
	/** Every item of the two menus switched on. */
	protected static final String STUDENT = "{XS1301:'1',XS1302:'1',XS1303:'1',XS1305:'1',XS1306:'1',XS1307:'1',"
			+ "XS1308:'1',XS1309:'1',XS1310:'1',XS1311:'1',XS1312:'1',XS1313:'1',XS1314:'1',XS1315:'1',XS1316:'1',"
			+ "XS1317:'1',XS1318:'1'}";
	protected static final String COUNSELLOR = "{TE5001:'1',TE5002:'1',TE5003:'1',TE5004:'1',TE5005:'1',TE5006:'1',"
			+ "TE5007:'1',TE5008:'1',TE5009:'1',TE5010:'1',TE5012:'1',TE5013:'1',TE5014:'1',TE5015:'1',TE5016:'1',"
			+ "TE5017:'1',TE5018:'1'}";

	/** Clicks the item of the student's 我的事务 menu and opens the screen it starts. */
	protected Activity student(String label) throws Exception {
		// Each opener builds a new home activity and grid, then picks the item by its "itemText"
		// label.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new StudentMenu(home, grid);
		return click(home, grid, label);
	}

	/** Clicks the item of the counsellor's 辅导员工作 menu and opens the screen it starts. */
	protected Activity counsellor(String label) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new FdyMenu(home, grid);
		return click(home, grid, label);
	}

	/** Clicks the item of the student's 公共服务 menu and opens the screen it starts. */
	protected Activity services(String label) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new StuMenu(home, grid);
		return click(home, grid, label);
	}

	/** Clicks the item of the student's 我的学业 menu and opens the screen it starts. */
	protected Activity studies(String label) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		GridView grid = new GridView(home);
		new StuMenuPage(home, grid);
		return click(home, grid, label);
	}

	private Activity click(Activity home, GridView grid, String label) throws Exception {
		// Robolectric's ActivityThread lacks the system context that LocalActivityManager (tab screens) reads,
		// and its package manager can't name the SDK sandbox that the launch asks for
		Context system = ((ContextWrapper) home.getApplication()).getBaseContext();
		// The application's base context is handed over as the system context before the click,
		// because tab screens read it on launch.
		ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext", system);
		// The real package manager binder is kept so that every other call still reaches it.
		final Object packages = ReflectionHelpers.getField(system.getPackageManager(), "mPM");
		Class<?> type = Class.forName("android.content.pm.IPackageManager");
		// Only getSdkSandboxPackageName is answered here. Every other method is forwarded
		// unchanged to the kept binder.
		ReflectionHelpers.setField(system.getPackageManager(), "mPM", Proxy.newProxyInstance(type.getClassLoader(),
				new Class<?>[] { type }, (proxy, method, args) -> "getSdkSandboxPackageName".equals(method.getName())
						? "com.android.sdksandbox" : method.invoke(packages, args)));
		ListAdapter adapter = grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (label.equals(((Map<?, ?>) adapter.getItem(i)).get("itemText"))) {
				grid.performItemClick(null, i, i);
				settle();
				return next(home);
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	/** Fails unless the screen shows every one of the texts. */
	protected static void assertShows(Activity screen, String... texts) {
		String shown = shown(screen);
		for (String text : texts) {
			if (!shown.contains(text)) {
				throw new AssertionError("\"" + text + "\" not in " + shown);
			}
		}
	}

	/** Clicks the view that shows the text, as the user taps it, and waits for what it loads. */
	protected void tap(Activity screen, String text) throws Exception {
		// This takes the first exact match in layout order, shown or not, clickable or not. Unlike
		// WdjxTest.find, it checks neither.
		View view = find(screen.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" in " + shown(screen));
		}
		view.performClick();
		settle();
	}

	private static View find(View view, String text) {
		// The text must match whole. A TextView that merely contains it is passed over.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first view of the type on the screen, in the order shown. */
	protected static <T extends View> T find(Activity screen, Class<T> type) {
		return find(screen.getWindow().getDecorView(), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The paths the app asked the stand-in for, in order. */
	protected String paths() {
		StringBuilder out = new StringBuilder();
		for (com.dorlalia.stub.CampusServer.Request request : server.requests()) {
			// Each path ends with a space, so tests compare strings like "a b " and search " path
			// " to match whole paths only.
			out.append(request.path).append(' ');
		}
		return out.toString();
	}

	/** The texts the screen shows, in order, joined with "|". */
	protected static String shown(Activity screen) {
		StringBuilder out = new StringBuilder();
		texts(screen.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// A GONE or INVISIBLE view hides its whole subtree, as the user would see it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			// Buttons and edit fields are TextViews too, so their text is included.
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
