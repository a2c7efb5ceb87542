/*
 * Tests the phone-number step in two states. Unchosen: the student picks the first option and an
 * operator, then one of the numbers listed for that operator, fills two addresses and submits.
 * Already chosen: the screen shows the number and operator, its button reads 缴费, and pressing it
 * opens the operator's detail page.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxSjxhActivity;
import com.dorlalia.activity_common.new_zsyx.page.Zsyx_yys_DetailActivity;
import com.dorlalia.net.crypto.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest extends ZsyxTest {

	@Test
	public void aNumberOfTheChosenOperatorIsSent() throws Exception {
		school("zsyx/sjxh");
		login();
		final ZsyxSjxhActivity step = start(ZsyxSjxhActivity.class,
				new Intent().putExtra("hjname", "sjxh").putExtra("menuname", "手机选号"));
		final RadioGroup choice = (RadioGroup) step.findViewById(R.id.rdselect);
		await(() -> choice.getChildCount() == 2);
		// The first radio option shows the operator tags and is later sent as choise=1.
		choice.getChildAt(0).performClick();
		final ViewGroup operators = (ViewGroup) step.findViewById(R.id.tagview);
		assertEquals("移动|电信", text(operators));

		operators.getChildAt(1).performClick();
		final ViewGroup numbers = (ViewGroup) step.findViewById(R.id.tagview2);
		await(() -> numbers.getChildCount() == 2);
		// Picking 电信 asks for its numbers with yysdm=3, in a plain-text query recorded second,
		// after the screen's load.
		assertEquals("userID=2014001&yysdm=3", server.requests().get(1).query);
		numbers.getChildAt(1).performClick();
		// The number is shown split into groups of digits but sent below as the bare 13900000002.
		assertEquals("139 0000 0002", ((TextView) step.findViewById(R.id.selecthm)).getText().toString());
		((EditText) step.findViewById(R.id.yjdz)).setText("Changsha");
		((EditText) step.findViewById(R.id.sfzdz)).setText("Hunan");
		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> step.isFinishing());
		assertTrue(step.isFinishing());
		assertEquals("/zsyx/wap/doSjxh.action", server.requests().get(2).path);
		// The two typed addresses go out as sfzdz and yjdz in the encrypted query.
		assertEquals("userID=2014001&hjname=sjxh&yysdm=3&phoneno=13900000002&sfzdz=Hunan&yjdz=Changsha&choise=1",
				CryptoUtil.decrypt(server.requests().get(2).query, "00001"));
	}

	@Test
	public void aChosenNumberIsPaidAtItsOperator() throws Exception {
		school("zsyx/sjxh_paid");
		login();
		final ZsyxSjxhActivity step = start(ZsyxSjxhActivity.class,
				new Intent().putExtra("hjname", "sjxh").putExtra("menuname", "手机选号"));
		final TextView pay = (TextView) step.findViewById(R.id.tv_buy_ok);
		// With this data the load ends with the button wired to pay, so waiting for its listener
		// waits for the load.
		await(() -> pay.hasOnClickListeners());
		assertEquals("13900000002", ((TextView) step.findViewById(R.id.selecthm)).getText().toString());
		assertEquals("电信", ((TextView) step.findViewById(R.id.selectyys)).getText().toString());
		assertEquals("缴费", pay.getText().toString());

		pay.performClick();
		// next takes the activity the screen started; its title is the operator name followed by
		// 缴费.
		Activity operator = next(step);
		assertEquals(Zsyx_yys_DetailActivity.class, operator.getClass());
		assertEquals("电信缴费", ((TextView) operator.findViewById(R.id.Titletext)).getText().toString());
	}
}
