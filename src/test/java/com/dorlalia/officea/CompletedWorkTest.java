package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetYbgzActivity;
import com.dorlalia.activity_common.office.GetYbgz_syyxy_Activity;
import com.dorlalia.activity_common.office.GetYbgz_syyxy_main_Activity;
import com.dorlalia.util.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletedWorkTest extends OaMenuTest {

	@Test
	public void completedWorkShowsItsDetailHistoryAndForm() throws Exception {
		school("officea/completed");
		user("2014001", "TEA", "{TE12:'1',TE1210:'1'}");
		// the menu item loads nothing and passes "" (AppUtils2.openActivityOrAlert then alerts instead): start it as it would
		Activity list = start(GetYbgzActivity.class, new Intent().putExtra("data", ""));
		assertEquals("/oa/wap/getYbgz.aspx", last().path);
		// The first page is requested as soon as the list opens, with empty title and dm filters
		// and gzzt=1.
		assertEquals("loginId=2014001&title=&dm=&gzzt=1&page=1", last().query);
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		// The list has header views, so position getHeaderViewsCount() is the first data row
		// rather than 0.
		View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("流量申请", ((TextView) row.findViewById(R.id.xDropDownViewInfoTitle)).getText().toString());
		assertEquals("申请流量", ((TextView) row.findViewById(R.id.xDropDownViewInfoState)).getText().toString());
		row.performClick();
		// settle lets the detail fetch finish, so the next screen already shows the loaded status.
		settle();

		Activity detail = next(list);
		assertEquals("/oa/wap/getDbMsgDetail.aspx", last().path);
		assertEquals("已经完成", ((TextView) detail.findViewById(R.id.oa_dbgz_zt)).getText().toString());
		// The history and form buttons each send a request and open their own screen, whose
		// contents are checked after settle.
		find(detail, "流转历史").performClick();
		settle();
		find(next(detail), "刘建国");
		find(detail, "表单查看").performClick();
		settle();
		find(next(detail), "科研下载");
	}

	@Test
	public void school00578ListsCompletedWorkAndItsQuery() throws Exception {
		school("officea/completed578");
		// With this school code, the main screen loads getYbgz_syyxy.aspx with loginid, starttime,
		// endtime and dep fields instead of the plain getYbgz query.
		NetworkClient.schoolCode = "00578";
		user("2014001", "TEA", "{TE12:'1',TE1210:'1'}");
		Activity main = start(GetYbgz_syyxy_main_Activity.class, new Intent().putExtra("data", ""));
		assertEquals("/oa/wap/getYbgz_syyxy.aspx", last().path);
		assertEquals("loginid=2014001&starttime=&endtime=&dep=&title=&page=1", last().query);
		ListView rows = (ListView) main.findViewById(R.id.xListViewDropdownlistListView2);
		View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("公文发文", ((TextView) row.findViewById(R.id.xDropDownViewInfoTitle)).getText().toString());
		row.performClick();
		// A row tap starts the next screen at once, carrying the row's data value 2002 as its
		// extra.
		assertEquals("2002", shadowOf(main).getNextStartedActivity().getStringExtra("data"));

		ListView menu = (ListView) main.findViewById(R.id.xListViewDropdownlistListView);
		menu.getAdapter().getView(0, null, menu).performClick();
		// The count is taken before the query screen is created, so the check below counts only
		// what that screen sends on start.
		int sent = server.requests().size();
		Activity query = next(main);
		assertEquals(GetYbgz_syyxy_Activity.class, query.getClass());
		assertEquals(sent + 2, server.requests().size()); // 部门, then the list once
		find(query, "公文发文");
	}
}
