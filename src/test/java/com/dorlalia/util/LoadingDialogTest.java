/*
 * Checks that LoadingDialog runs a TaskCallback's getResult off the main thread and then calls
 * onComplete on the main looper thread, both when the task returns a value and when it throws. The
 * nested Task records the thread of each callback. run() builds an activity, shows the dialog and
 * pumps the main looper until onComplete has been seen or the wait runs out.
 */
package com.dorlalia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

	static final class Task implements TaskCallback {
		final boolean fail;
		/**
		 * worker is volatile because it is written on the background thread and read by the test
		 * thread. completedOn is written on the main looper thread, which the assertions expect to
		 * be the thread that reads it.
		 */
		volatile Thread worker;
		Thread completedOn;

		Task(boolean fail) {
			this.fail = fail;
		}

		public Object getResult() {
			worker = Thread.currentThread();
			if (fail) {
				throw new IllegalStateException("no server");
			}
			return "done";
		}

		public void onComplete() {
			completedOn = Thread.currentThread();
		}
	}

	private static LoadingDialog run(Task task) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingDialog dialog = new LoadingDialog(activity, task);
		dialog.showLoadingDialog();
		// Polls up to 500 times with a 10 ms sleep, so about 5 seconds. Each idle() runs whatever
		// the background work has posted to the main looper, which is where onComplete must run.
		// If the task never completes, the loop still ends, and the assertions fail instead of
		// hanging.
		for (int i = 0; i < 500 && task.completedOn == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return dialog;
	}

	@Test
	public void taskRunsInBackgroundAndCompletesOnMainThread() throws Exception {
		Task task = new Task(false);
		LoadingDialog dialog = run(task);
		assertNotSame(Looper.getMainLooper().getThread(), task.worker);
		assertSame(Looper.getMainLooper().getThread(), task.completedOn);
		assertEquals("done", dialog.getResult());
	}

	@Test
	public void failedTaskStillCompletesAndShowsError() throws Exception {
		Task task = new Task(true);
		LoadingDialog dialog = run(task);
		assertSame(Looper.getMainLooper().getThread(), task.completedOn);
		// A throwing task must still reach onComplete, leave an empty result and show the
		// connection-failure alert.
		assertEquals("", dialog.getResult());
		assertEquals("连接服务器失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
