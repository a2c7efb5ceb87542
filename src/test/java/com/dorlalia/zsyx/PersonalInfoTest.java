/*
 * Tests the personal-information step. It loads the student's name and first relative. The test
 * adds a second relative by picking the relation from a tag list and typing a name and phone, then
 * submits. The POST body is encrypted, so it is decrypted to a map whose gxlist field holds the
 * relatives as a JSON array string.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxGrxxActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest extends ZsyxTest {

	@Test
	public void personalAndFamilyInfoIsShownAndPosted() throws Exception {
		school("zsyx/grxx");
		login();
		final ZsyxGrxxActivity step = start(ZsyxGrxxActivity.class,
				new Intent().putExtra("hjname", "grxx").putExtra("menuname", "个人信息"));
		final TextView name = (TextView) step.findViewById(R.id.xm);
		// The name field starts empty, so any text means the load has been applied.
		await(() -> name.getText().length() > 0);
		assertEquals("张三", name.getText().toString());
		assertEquals("Zhang Da", ((EditText) step.findViewById(R.id.qsxm1)).getText().toString());
		assertEquals("父亲", ((TextView) step.findViewById(R.id.qsgx1)).getText().toString());

		// the second relative: the relation is picked from the tags the touch shows
		step.findViewById(R.id.qsgx2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		((ViewGroup) step.findViewById(R.id.tagview)).getChildAt(1).performClick();
		// The touch-down above, not a click, is what brought up the tags; choosing tag 1 gave 母亲.
		assertEquals("母亲", ((TextView) step.findViewById(R.id.qsgx2)).getText().toString());
		((EditText) step.findViewById(R.id.qsxm2)).setText("Li Ma");
		((EditText) step.findViewById(R.id.qssjhm2)).setText("13800000002");
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> step.isFinishing());
		assertTrue(step.isFinishing());

		CampusServer.Request sent = server.requests().get(1);
		assertEquals("POST /zsyx/wap/doGrxx.action", sent.method + " " + sent.path);
		Map params = CryptoUtil.decryptMap(sent.body, "00001");
		// yddh and qqhm are the values loaded with the screen, sent unchanged.
		assertEquals("2014001|grxx|13900000000|10001", params.get("userID") + "|" + params.get("hjname") + "|"
				+ params.get("yddh") + "|" + params.get("qqhm"));
		// gxlist arrives as a string and is parsed on its own; it holds both relatives, the loaded
		// one and the one added here.
		JSONArray family = new JSONArray((String) params.get("gxlist"));
		assertEquals(2, family.length());
		// The name typed as "Li Ma" is expected with its space encoded as %20 inside the JSON, and
		// the picked 母亲 goes out as gx 2.
		assertEquals("Li%20Ma|13800000002|2|2", family.getJSONObject(1).getString("xm") + "|"
				+ family.getJSONObject(1).getString("dh") + "|" + family.getJSONObject(1).getString("gx") + "|"
				+ family.getJSONObject(1).getString("dm"));
	}
}
