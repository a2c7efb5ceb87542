package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxBdqkActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrivalTest extends ZsyxTest {

	@Test
	public void arrivalInfoIsShownChangedAndPosted() throws Exception {
		school("zsyx/lxxx");
		login();
		final ZsyxBdqkActivity step = start(ZsyxBdqkActivity.class,
				new Intent().putExtra("hjname", "lxxx").putExtra("menuname", "来校信息"));
		final ViewGroup transport = (ViewGroup) step.findViewById(R.id.tagviewjtfs);
		await(() -> transport.getChildCount() == 2);
		assertEquals("火车", ((TextView) step.findViewById(R.id.selectjtfs)).getText().toString());
		assertEquals("Changsha", ((EditText) step.findViewById(R.id.cfd)).getText().toString());

		// Clicking the second transport tag turns jtgj into 2 in the posted form. The prefilled
		// departure place Changsha is left as loaded and comes back as cfd.
		transport.getChildAt(1).performClick();
		((EditText) step.findViewById(R.id.sxqyrs)).setText("3");
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> step.isFinishing());
		// await gives up quietly after its polling limit, so this assertion is what fails when the
		// screen never closes.
		assertTrue(step.isFinishing());
		CampusServer.Request sent = server.requests().get(1);
		assertEquals("POST /zsyx/wap/doLxxx.action", sent.method + " " + sent.path);
		Map params = CryptoUtil.decryptMap(sent.body, "00001");
		assertEquals("2014001|lxxx|2|01|1|0|2026-09-01|2026-08-31|Changsha|3",
				params.get("userID") + "|" + params.get("hjname") + "|" + params.get("jtgj") + "|" + params.get("dddd")
						+ "|" + params.get("asdx") + "|" + params.get("isgx") + "|" + params.get("yjlxsj") + "|"
						+ params.get("cfsj") + "|" + params.get("cfd") + "|" + params.get("sxqyrs"));
	}
}
