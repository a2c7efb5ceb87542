/*
 * Covers two fee screens, each opened with the fees data and login from open(). The payment list
 * is confirmed and then closes, while the registration slip only shows what was paid. Both tests
 * wait until the table has any text, then compare its whole text joined by "|" across cells.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxBdCxdActivity;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxCxdActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.stub.CampusServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeesTest extends ZsyxTest {

	@Before
	public void open() throws Exception {
		school("zsyx/fees");
		login();
	}

	@Test
	public void feesDueAreListedAndConfirmed() throws Exception {
		final ZsyxCxdActivity fees = start(ZsyxCxdActivity.class,
				new Intent().putExtra("hjname", "cwjf").putExtra("menuname", "财务缴费"));
		final View table = fees.findViewById(R.id.xTableLayout);
		// The table starts empty, so any text means the getCwjf answer has been laid out.
		await(() -> text(table).length() > 0);
		assertEquals("/zsyx/wap/getCwjf.action", server.requests().get(0).path);
		assertEquals("收费项目|应缴金额|备注|学费|4000|住宿费|1000|四人间"
				+ "|本次应缴纳费用5000.00元，请在学校发放的金穗卡上存入5010.00（含金穗卡年费10元)。", text(table));

		fees.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> fees.isFinishing());
		assertTrue(fees.isFinishing());
		CampusServer.Request paid = server.requests().get(1);
		assertEquals("/zsyx/wap/doCwjf.action", paid.path);
		// The confirm sends no choice of its own, only the user and the step in its encrypted
		// query.
		assertEquals("userID=2014001&hjname=cwjf", CryptoUtil.decrypt(paid.query, "00001"));
	}

	@Test
	public void registrationSlipShowsWhatWasPaid() throws Exception {
		ZsyxBdCxdActivity slip = start(ZsyxBdCxdActivity.class,
				new Intent().putExtra("hjname", "dybdd").putExtra("menuname", "打印报到单"));
		final View table = slip.findViewById(R.id.xTableLayout);
		await(() -> text(table).length() > 0);
		// The slip's load query is recorded unencrypted.
		assertEquals("userID=2014001&hjname=dybdd", server.requests().get(0).query);
		assertEquals("收费项目|应交金额|实交金额|贷款冲抵|欠费金额|学费|4000|3000|1000|0", text(table));
		// The jiaocai_tip view is expected to stay GONE with this data.
		assertEquals(View.GONE, slip.findViewById(R.id.jiaocai_tip).getVisibility());
	}
}
