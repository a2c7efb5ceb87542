/*
 * Tests notices and news. A notice is opened by its id from GetOaTzggActivity's list. A news item
 * and the next news page come from GetOaZxunActivity, which reads a "#"-separated "data" extra. A
 * notice is published through GetOaTzggSendMessageActivity started with the "tzgg_publish" action.
 */
package com.dorlalia.officeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.office.GetOaTzggActivity;
import com.dorlalia.activity_common.office.GetOaTzggSendMessageActivity;
import com.dorlalia.stub.CampusServer;
import com.dorlalia.activity_common.office.GetOaZxunActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OaNoticesTest extends OaMenuTest {

	@Test
	public void noticeIsReadFromTheList() throws Exception {
		teacher("officeb/notices");
		Activity list = start(GetOaTzggActivity.class, menuIntent());
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView2);
		rows.getAdapter().getView(1, null, rows).performClick();
		settle();
		assertEquals("id=n7", server.requests().get(server.requests().size() - 1).query.replaceAll(".*&(id=)", "$1"));
		Activity detail = next(list);
		assertEquals("元旦放假通知", ((TextView) detail.findViewById(R.id.oa_tzgg_title)).getText().toString());
		assertEquals("1月1日至3日放假。", ((TextView) detail.findViewById(R.id.oa_tzgg_content)).getText().toString());
	}

	@Test
	public void newsItemIsRead() throws Exception {
		teacher("officeb/news");
		// The third "#" part, xw, is what the first request sends as param=xw.
		Activity list = start(GetOaZxunActivity.class, new Intent().putExtra("data", "menu_oa_id_TE12_ZX01#校园资讯#xw"));
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView2);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("我校获批新专业", ((TextView) row.findViewById(R.id.xDropDownViewInfoTitle)).getText().toString());
		row.performClick();
		settle();
		// get(0) is the list's first load, not the detail request made by the click.
		assertTrue(server.requests().get(0).query.contains("param=xw"));
		Activity detail = next(list);
		assertEquals("教育部批准我校新增两个专业。", ((TextView) detail.findViewById(R.id.oa_tzgg_content)).getText().toString());
	}

	@Test
	public void nextPageOfNewsShowsTheDate() throws Exception {
		teacher("officeb/news");
		GetOaZxunActivity list = start(GetOaZxunActivity.class, new Intent().putExtra("data", "menu_oa_id_TE12_ZX01#校园资讯#xw"));
		// loadNextPage() is called directly on the screen and returns the items of the next page,
		// whose key holds the item's date.
		List<?> page = list.loadNextPage();
		assertEquals("2026-12-09", ((ListItem) page.get(0)).getKey());
	}

	@Test
	public void noticeIsPublished() throws Exception {
		teacher("officeb/publish");
		Activity write = start(GetOaTzggSendMessageActivity.class, new Intent().putExtra("action", "tzgg_publish"));
		pickFirstColleague(write);
		((EditText) write.findViewById(R.id.title)).setText("元旦放假");
		((EditText) write.findViewById(R.id.content)).setText("1月1日放假一天");
		write.findViewById(R.id.publish).performClick();
		settle();
		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/oa/wap/Info/EditNotice.aspx", sent.path);
		// The body is URL-encoded once more: ";" and "$" of the receiver appear as %3B and %24,
		// and each % of the %u escapes appears as %25.
		assertTrue(sent.body, sent.body.contains("dep=d1") && sent.body.contains("person=2014003%3B%24%24%24")
				&& sent.body.contains("title=%25u5143%25u65E6%25u653E%25u5047") && sent.body.contains("content=1%25u67081%25u65E5%25u653E%25u5047%25u4E00%25u5929"));
		assertEquals("发送成功！", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}
}
