/*
 * Tests the uniform step. The screen lists clothing sizes and shows a preselected shoe size. The
 * test picks the second clothing entry and the first tag of tagviewjm, then expects the choices in
 * the encrypted submit query.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxJxfzActivity;
import com.dorlalia.net.crypto.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UniformTest extends ZsyxTest {

	@Test
	public void uniformSizesAreChosenAndSent() throws Exception {
		school("zsyx/jxfz");
		login();
		final ZsyxJxfzActivity step = start(ZsyxJxfzActivity.class,
				new Intent().putExtra("hjname", "jxfz").putExtra("menuname", "军训服装"));
		final ViewGroup clothes = (ViewGroup) step.findViewById(R.id.tagview);
		await(() -> clothes.getChildCount() > 0);
		// Each clothing entry holds two texts, a height and a letter size, so two entries read as
		// "170|M|175|L".
		assertEquals("170|M|175|L", text(clothes));
		assertEquals("42码", ((TextView) step.findViewById(R.id.selectjx)).getText().toString());

		clothes.getChildAt(1).performClick();
		((ViewGroup) step.findViewById(R.id.tagviewjm)).getChildAt(0).performClick();
		// After entry 1 is clicked, the selection field shows that entry's pair, "175|L".
		assertEquals("175|L", ((TextView) step.findViewById(R.id.selectjf)).getText().toString());
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> step.isFinishing());
		assertTrue(step.isFinishing());
		assertEquals("/zsyx/wap/doJxfz.action", server.requests().get(1).path);
		// Entry 1 is expected as yfdm=2 and the shoe size shown as 42码 as xzdm=42, along with
		// mzdm=56.
		assertEquals("userID=2014001&hjname=jxfz&yfdm=2&xzdm=42&mzdm=56",
				CryptoUtil.decrypt(server.requests().get(1).query, "00001"));
	}
}
