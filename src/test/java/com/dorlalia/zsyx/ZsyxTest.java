package com.dorlalia.zsyx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalia.StandInTest;

import java.util.concurrent.Callable;

/** Enrolment app (school 10537): Volley answers come on the main looper, so idle it until they show. */
abstract class ZsyxTest extends StandInTest {

	protected void login() throws Exception {
		user("2014001", "STU", "{flag:'0',userid:'2014001',name:'张三'}");
	}

	/** All the text the view shows, its children's joined by "|". */
	protected static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String part = text(((ViewGroup) view).getChildAt(i));
				all.append(all.length() > 0 && part.length() > 0 ? "|" : "").append(part);
			}
		}
		return all.toString();
	}

	protected void await(Callable<Boolean> shown) throws Exception {
		settle();
		for (int i = 0; i < 500 && !shown.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
