package com.dorlalia.wdsw;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorlalia.activity_common.new_wdsw.Cdzy_Tz_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Xw_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Ykt_Jy_Activity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.util.NetworkClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** School 13039's own items of the student's 公共服务 menu: campus card, library, fees, news, notices. */
@RunWith(RobolectricTestRunner.class)
public class CdzyTest extends AffairsTest {

	@Before
	public void login() throws Exception {
		school("wdsw/cdzy");
		// The card query in cardTransactionsOfThisMonth is decrypted with this same code.
		NetworkClient.schoolCode = "13039";
		user("2014001", "STU", "{}");
	}

	/**
	 * The menu fetches nothing for the news, notices and card-transaction items and passes an empty "data",
	 * on which AppUtils2.openActivityOrAlert alerts instead of starting: started here with that extra.
	 */
	private Activity fromMenu(Class<? extends Activity> screen) throws Exception {
		return start(screen, new Intent().putExtra("data", ""));
	}

	@Test
	public void cardBalance() throws Exception {
		assertShows(services("一卡通余额"), "总余额", "125.50");
		// paths() ends every path with a space. Comparing the whole string pins a single request
		// and nothing more.
		assertEquals("/xs/wap/Cdzy_Ykt_Ye.aspx ", paths());
	}

	@Test
	public void cardTransactionsOfThisMonth() throws Exception {
		assertShows(fromMenu(Cdzy_Ykt_Jy_Activity.class), "交易地点", "一食堂", "8.50");
		assertEquals("/xs/wap/Cdzy_Ykt_Jy.aspx ", paths());
		// The login id travels in the query, encrypted with the school code set in login().
		assertEquals("2014001", CryptoUtil.decryptMap(server.requests().get(0).query, "13039").get("loginId"));
	}

	@Test
	public void libraryLoans() throws Exception {
		assertShows(services("图书借阅"), "借阅数:", "2", "算法导论", "2014-10-01");
		assertEquals("/xs/wap/Cdzy_Tsjy.aspx ", paths());
	}

	@Test
	public void fees() throws Exception {
		assertShows(services("缴费信息"), "收费项目", "学费", "4500");
		assertEquals("/xs/wap/Cdzy_Jfxx.aspx ", paths());
	}

	@Test
	public void news() throws Exception {
		assertShows(fromMenu(Cdzy_Xw_Activity.class), "我校举办运动会");
		assertEquals("/xs/wap/Cdzy_Xw.aspx ", paths());
	}

	@Test
	public void notices() throws Exception {
		assertShows(fromMenu(Cdzy_Tz_Activity.class), "国庆放假通知");
		assertEquals("/xs/wap/Cdzy_Tz.aspx ", paths());
	}
}
