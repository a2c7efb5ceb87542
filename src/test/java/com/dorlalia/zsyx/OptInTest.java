/*
 * Runs the steps that show information and take at most one radio choice through one shared path.
 * step opens the screen once its load has arrived, choose ticks a radio button by its label, and
 * submitted presses OK and checks the last recorded request. Each step posts to doxxtj with a
 * choise value: in these tests 购买 is sent as 1, 不购买 as 2, and steps without a choice send it
 * empty. Failures are checked by the toast text and by the screen staying open.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxCsypActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxHkqyActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxHycActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxJfxzActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxPabxActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxXsxzActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxYlbxActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The steps that show a text and take one choice (or none), sent to doxxtj. */
@RunWith(RobolectricTestRunner.class)
public class OptInTest extends ZsyxTest {

	/**
	 * Loads the named data set and logs the fixed student in.
	 */
	private void open(String data) throws Exception {
		school(data);
		login();
	}

	private Activity step(Class<? extends Activity> screen, String hjname) throws Exception {
		// server is null only when nothing has been opened yet in this test. So the optin data is
		// the default, and a test that opened other data first keeps it.
		if (server == null) {
			open("zsyx/optin");
		}
		Activity step = start(screen, new Intent().putExtra("hjname", hjname).putExtra("menuname", "环节"));
		final View ok = step.findViewById(R.id.tv_buy_ok);
		// Ready means the screen has made its load request and given OK a click listener; the
		// checks after step rely on both.
		await(() -> server.requests().size() > 0 && ok.hasOnClickListeners());
		// The back button's label is the menuname extra passed above.
		assertEquals("环节", ((TextView) step.findViewById(R.id.bt_buy_back)).getText().toString());
		return step;
	}

	/**
	 * Clicks every radio button whose label matches exactly; a name with no match clicks nothing
	 * and leaves the group unchecked.
	 */
	private void choose(Activity step, String name) {
		RadioGroup group = (RadioGroup) step.findViewById(R.id.rdselect);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (((RadioButton) group.getChildAt(i)).getText().toString().equals(name)) {
				((RadioButton) group.getChildAt(i)).performClick();
			}
		}
	}

	private void submitted(final Activity step, String hjname, String choice) throws Exception {
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> step.isFinishing());
		assertTrue(step.isFinishing());
		List<CampusServer.Request> sent = server.requests();
		// The submit is taken as the last request, so the helper does not depend on how many
		// requests came before it.
		CampusServer.Request last = sent.get(sent.size() - 1);
		assertEquals("/zsyx/wap/doxxtj.action", last.path);
		// The whole query is decrypted, then compared, with choise spelled as the app sends it.
		assertEquals("userID=2014001&hjname=" + hjname + "&choise=" + choice, CryptoUtil.decrypt(last.query, "00001"));
	}

	@Test
	public void admissionNotesShowTheContactsAndAreConfirmed() throws Exception {
		Activity step = step(ZsyxXsxzActivity.class, "rxxz");
		assertEquals("/zsyx/wap/getZsyxInfo.action", server.requests().get(0).path);
		assertEquals("行政楼101", ((TextView) step.findViewById(R.id.bgs)).getText().toString());
		assertEquals("0731-3", ((TextView) step.findViewById(R.id.lxfs3)).getText().toString());
		// No choice is made here, so the expected choise is empty.
		submitted(step, "rxxz", "");
	}

	@Test
	public void beddingChoiceIsSent() throws Exception {
		Activity step = step(ZsyxCsypActivity.class, "csyp");
		choose(step, "不购买");
		// 不购买 is expected as choise=2.
		submitted(step, "csyp", "2");
	}

	@Test
	public void medicalInsuranceChoiceIsSent() throws Exception {
		Activity step = step(ZsyxYlbxActivity.class, "ybgm");
		choose(step, "购买");
		submitted(step, "ybgm", "1");
	}

	@Test
	public void accidentInsuranceChoiceIsSent() throws Exception {
		Activity step = step(ZsyxPabxActivity.class, "pabx");
		choose(step, "购买");
		submitted(step, "pabx", "1");
	}

	@Test
	public void hukouTransferChoiceIsSent() throws Exception {
		Activity step = step(ZsyxHkqyActivity.class, "hkqy");
		choose(step, "不购买");
		submitted(step, "hkqy", "2");
	}

	@Test
	public void hycIsConfirmed() throws Exception {
		submitted(step(ZsyxHycActivity.class, "hyc"), "hyc", "");
	}

	@Test
	public void feeNotesAreConfirmed() throws Exception {
		submitted(step(ZsyxJfxzActivity.class, "jfxz"), "jfxz", "");
	}

	@Test
	public void noChoiceIsNotSent() throws Exception {
		Activity step = step(ZsyxCsypActivity.class, "csyp");
		step.findViewById(R.id.tv_buy_ok).performClick();
		assertEquals("请选择购买信息", ShadowToast.getTextOfLatestToast());
		// Without a choice, OK only shows the toast; the single recorded request is the screen's
		// load.
		assertEquals(1, server.requests().size());
	}

	@Test
	public void aRefusedChoiceShowsTheFailureAndStays() throws Exception {
		// Opens the refused data before step, which then skips its own default.
		open("zsyx/refused");
		final Activity step = step(ZsyxHkqyActivity.class, "hkqy");
		choose(step, "购买");
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		// A refused submit shows 提交失败 and leaves the screen open.
		assertFalse(step.isFinishing());
	}

	@Test
	public void aSubmitThatDoesNotGoThroughIsShownAndStays() throws Exception {
		final Activity step = step(ZsyxJfxzActivity.class, "jfxz");
		server.stop();
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		assertFalse(step.isFinishing());
	}
}
