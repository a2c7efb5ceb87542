/*
 * Tests of the student's 异动申请 screen under school("wdsw/yidong"). Applying or cancelling sends the
 * change as the second request, to YdSq.aspx; sent() decrypts its parameters, and confirm()
 * accepts the 成功！ dialog and checks that the third request reloads the list from MyYdSq.aspx.
 */
package com.dorlalia.wdsw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dorlalia.net.crypto.ParamEncoder;
import com.dorlalia.stub.CampusServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 异动申请 of the student's 我的学业 menu: apply for a status change and cancel one. */
@RunWith(RobolectricTestRunner.class)
public class StatusChangeTest extends AffairsTest {

	@Before
	public void login() throws Exception {
		school("wdsw/yidong");
		user("2014001", "STU", "{XS0213:'1'}");
	}

	/** The parameters of the change request the screen sent. */
	private Map<?, ?> sent() {
		CampusServer.Request request = server.requests().get(1);
		assertEquals("/jw/wap/YdSq.aspx", request.path);
		// The parameters travel in the query when there is one, else in the body; either decrypts
		// with ParamEncoder under key 00001.
		return ParamEncoder.decryptParams(request.query != null ? request.query : request.body, "00001");
	}

	/** Confirms the "成功！" dialog, on which the screen reloads the applications. */
	private void confirm() throws Exception {
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("成功！", shadowOf(done).getTitle());
		// The positive button starts the reload, so settle() must run before the third request is
		// looked for.
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("/jw/wap/MyYdSq.aspx", server.requests().get(2).path);
	}

	@Test
	public void applies() throws Exception {
		Activity screen = studies("异动申请");
		assertShows(screen, "2014-2015学年第一学期", "休学", "经济困难", "转专业", "待审核");
		((EditText) screen.getWindow().getDecorView().findViewWithTag("bz")).setText("生病");
		tap(screen, "申请");
		Map<?, ?> sent = sent();
		// cz is add here and del when cancelling; the fields are joined so a failure shows them
		// all.
		assertEquals("20140 12 15 add 2014001", sent.get("xnxq") + " " + sent.get("ydlb") + " " + sent.get("ydyy") + " "
				+ sent.get("cz") + " " + sent.get("userid"));
		confirm();
	}

	@Test
	public void applyWithoutServerFails() throws Exception {
		Activity screen = studies("异动申请");
		((EditText) screen.getWindow().getDecorView().findViewWithTag("bz")).setText("生病");
		// The server stops after the list has loaded and the note is typed, so only the
		// application fails and must bring up 失败！.
		server.stop();
		tap(screen, "申请");
		assertEquals("失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void cancels() throws Exception {
		Activity screen = studies("异动申请");
		tap(screen, "取消");
		Map<?, ?> sent = sent();
		assertEquals("20140 6 del", sent.get("xnxq") + " " + sent.get("ydlb") + " " + sent.get("cz"));
		confirm();
	}
}
