/*
 * Checks the workflow-monitoring screen, started as the comment below explains. Its first load
 * asks getYbgz.aspx for page 1 with an empty title and gzzt. The rows show each workflow's title
 * and state. The row's value "5" goes to GetYbgzDealActivity on a row click and to
 * GetSendMessageActivity on the row's cuiban button.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetLcjkActivity;
import com.dorlalia.activity_common.office.GetSendMessageActivity;
import com.dorlalia.activity_common.office.GetYbgzDealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkflowMonitorTest extends OaMenuTest {

	@Test
	public void monitoredWorkflowsAreListedViewedAndUrged() throws Exception {
		school("officea/monitor");
		user("2014001", "TEA", "{TE12:'1',TE1212:'1'}");
		// the menu item loads nothing and passes "" (AppUtils2.openActivityOrAlert then alerts instead): start it as it would
		Activity monitor = start(GetLcjkActivity.class, new Intent().putExtra("data", ""));
		assertEquals("/oa/wap/getYbgz.aspx", last().path);
		assertEquals("loginId=2014001&title=&dm=010069&gzzt=&page=1", last().query);
		ListView rows = (ListView) monitor.findViewById(R.id.xListViewDropdownlistListView);
		// Position getHeaderViewsCount() skips any header views the list holds, so with one header
		// this is position 1, the first data row.
		View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("请假一天", ((TextView) row.findViewById(R.id.xDropDownViewInfoTitle)).getText().toString());
		assertEquals("提交请示", ((TextView) row.findViewById(R.id.xDropDownViewInfoState)).getText().toString());

		row.performClick();
		Intent view = shadowOf(monitor).getNextStartedActivity();
		assertEquals(GetYbgzDealActivity.class.getName(), view.getComponent().getClassName());
		assertEquals("5", view.getStringExtra("data"));
		row.findViewById(R.id.cuiban).performClick();
		// getNextStartedActivity takes intents off the queue in start order, so this second call
		// returns the intent started by the cuiban click, not the detail's again.
		Intent urge = shadowOf(monitor).getNextStartedActivity();
		assertEquals(GetSendMessageActivity.class.getName(), urge.getComponent().getClassName());
		assertEquals("5", urge.getStringExtra("data"));
	}
}
