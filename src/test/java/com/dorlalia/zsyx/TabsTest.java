/*
 * Each test opens the home with the tabs data and taps one bottom icon. tab waits for that tab's
 * list, which here has exactly one row. The notice and question tabs share article, which opens
 * the row and checks the requests it caused. The roommate and alumni tabs open their own detail
 * screens, checked by their laid-out text or by the HTML given to the web view.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.Home_WDSY_DetailActivity;
import com.dorlalia.activity_common.new_zsyx.page.Main_FA;
import com.dorlalia.activity_common.new_zsyx.page.Zsyx_Tzgg_DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tabs under the enrolment home: notices, roommates, alumni from my city, FAQ. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends ZsyxTest {

	/**
	 * The home screen, opened anew before every test.
	 */
	private Main_FA main;

	@Before
	public void open() throws Exception {
		school("zsyx/tabs");
		login();
		main = start(Main_FA.class, new Intent());
	}

	private ListView tab(int menu, int list) throws Exception {
		main.findViewById(menu).performClick();
		settle();
		final ListView rows = (ListView) main.findViewById(list);
		await(() -> rows.getAdapter() != null);
		// One row in this data; a different count fails here before any row is opened.
		assertEquals(1, rows.getAdapter().getCount());
		return rows;
	}

	private String article(ListView rows, String type) throws Exception {
		rows.getAdapter().getView(0, null, rows).performClick();
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		// ArrayList.toString joins requests with ", ", and each Request prints as "METHOD
		// path?query". So this check proves the titles GET was followed right away by the article
		// GET for dm=7.
		assertTrue(server.requests().toString(), server.requests().toString().contains("GET /zsyx/wap/getTitles.action?type=" + type + ", GET /zsyx/wap/getArticle.action?dm=7"));
		Activity detail = next(main);
		assertEquals(Zsyx_Tzgg_DetailActivity.class, detail.getClass());
		return ((TextView) detail.findViewById(R.id.Titletext)).getText().toString();
	}

	@Test
	public void noticeOpensItsArticle() throws Exception {
		ListView rows = tab(R.id.iv_menu_1, R.id.listView_tzgg);
		assertEquals("2026-08-20|报到须知", text(rows.getAdapter().getView(0, null, rows)));
		// Notices ask for titles with an empty type, giving "type=" with nothing after it.
		assertEquals("报到须知", article(rows, ""));
	}

	@Test
	public void questionOpensItsArticle() throws Exception {
		// Questions use type 0205 and their own list, listView_ynwt.
		assertEquals("报到须知", article(tab(R.id.iv_menu_4, R.id.listView_ynwt), "0205"));
	}

	@Test
	public void roommateOpensTheDetails() throws Exception {
		// The roommate tab fills the same listView_tzgg as notices.
		ListView rows = tab(R.id.iv_menu_2, R.id.listView_tzgg);
		assertTrue(text(rows.getAdapter().getView(0, null, rows)).contains("李四"));
		rows.getAdapter().getView(0, null, rows).performClick();
		Activity detail = next(main);
		assertEquals(Home_WDSY_DetailActivity.class, detail.getClass());
		// The detail lays out label and value views in turn, so its joined text alternates field
		// names and values.
		assertEquals("姓名|李四|来校时间|2026-09-01|手机号码|13800000000|床号名称|2号床|院系部|信息学院|专业|软件工程|班级|软件1班",
				text(detail.findViewById(R.id.ll_container)));
	}

	@Test
	public void alumniFromMyCityAreListed() throws Exception {
		ListView rows = tab(R.id.iv_menu_3, R.id.listView_tzgg);
		// Compares the method, path and plain query of the last request, in the form
		// Request.toString prints.
		assertEquals("GET /zsyx/wap/getTcxy.action?userID=2014001", server.requests().get(server.requests().size() - 1).toString());
		String row = text(rows.getAdapter().getView(0, null, rows));
		assertTrue(row, row.contains("王五") && row.contains("13700000000"));
		rows.getAdapter().getView(0, null, rows).performClick();
		Activity detail = next(main);
		assertEquals(Zsyx_Tzgg_DetailActivity.class, detail.getClass());
		assertEquals("王五", ((TextView) detail.findViewById(R.id.Titletext)).getText().toString());
		// The contact, departure and arrival lines reach the web view as one HTML string split by
		// <br>.
		assertEquals("联系电话：13700000000<br>出发时间：2026-08-30<br>到达时间：2026-09-01",
				shadowOf((WebView) detail.findViewById(R.id.ggfw_xxtz_web)).getLastLoadDataWithBaseURL().data);
	}
}
