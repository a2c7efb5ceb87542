/*
 * Checks that the app's launch intent opens the login screen. The labels must be set and both
 * input fields must start empty.
 */
package com.dorlalia.activity_common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherOpensTheLoginScreen() throws Exception {
		// Resolves the launcher activity from the package manager rather than naming it, so the
		// test follows the manifest.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		Activity login = Robolectric.buildActivity(launcher, start).setup().get();

		// The launcher must itself be LoginActivity, not a screen that forwards to it.
		assertEquals(LoginActivity.class, login.getClass());
		assertEquals("帐    号", ((TextView) login.findViewById(R.id.textView1)).getText().toString());
		assertEquals("密    码", ((TextView) login.findViewById(R.id.textView2)).getText().toString());
		// No saved account is prefilled on a fresh start.
		assertEquals("", ((EditText) login.findViewById(R.id.userName)).getText().toString());
		assertEquals("", ((EditText) login.findViewById(R.id.userPassworld)).getText().toString());
	}
}
