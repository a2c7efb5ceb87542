/*
 * Tests choosing a dorm bed. The room screen is started for the yxss step, and the test waits
 * until three room views are shown and checks the lookup query and the room and bed texts. It then
 * picks the first bed of the second room, confirms, and checks that the encrypted submission
 * carries that room's and bed's codes.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxSsxxActivity;
import com.dorlalia.net.crypto.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DormTest extends ZsyxTest {

	@Test
	public void aFreeBedIsChosenAndSent() throws Exception {
		school("zsyx/yxss");
		login();
		final ZsyxSsxxActivity step = start(ZsyxSsxxActivity.class,
				new Intent().putExtra("hjname", "yxss").putExtra("menuname", "宿舍选择"));
		final ViewGroup rooms = (ViewGroup) step.findViewById(R.id.container);
		// The rooms appear only once the lookup has been answered, so the test waits for the count
		// instead of checking at once.
		await(() -> rooms.getChildCount() == 3);
		// The lookup query is compared as plain text, while the submission below has to be
		// decrypted first.
		assertEquals("userID=2014001&hjname=yxss", server.requests().get(0).query);
		assertTrue(text(rooms.getChildAt(0)), text(rooms.getChildAt(0)).contains("201"));
		assertTrue(text(rooms.getChildAt(0)), text(rooms.getChildAt(0)).contains("1号床|2号床"));
		assertTrue(text(rooms.getChildAt(2)), text(rooms.getChildAt(2)).contains("402"));

		((ViewGroup) rooms.getChildAt(1).findViewById(R.id.tagview)).getChildAt(0).performClick();
		step.findViewById(R.id.tv_buy_ok).performClick();
		// The screen finishing after the confirm click is the sign that the choice was sent.
		await(() -> step.isFinishing());
		assertTrue(step.isFinishing());
		assertEquals("/zsyx/wap/doYxss.action", server.requests().get(1).path);
		assertEquals("userID=2014001&hjname=yxss&ssdm=305&chdm=01",
				CryptoUtil.decrypt(server.requests().get(1).query, "00001"));
	}
}
