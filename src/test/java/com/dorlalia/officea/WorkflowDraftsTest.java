/*
 * Robolectric test of workflow drafts in the OA edition. It opens the draft list from the menu,
 * then views and deletes a draft through the choice dialog a row tap shows. Finally it starts a
 * new workflow from the add button. Each step is checked by the request sent or the screen
 * started.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetNbgzlcActivity;
import com.dorlalia.util.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkflowDraftsTest extends OaMenuTest {

	@Test
	public void draftsAreOpenedDeletedAndAdded() throws Exception {
		school("officea/drafts");
		// The drafts list is reached through the OA edition's menu item.
		NetworkClient.appType = "APP_OA";
		user("2014001", "TEA", "{TE12:'1',TE1201:'1'}");
		Activity drafts = openMenu("menu_oa_id_nbgz");
		assertEquals("/oa/wap/getCgxList.aspx", last().path);
		ListView rows = (ListView) drafts.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("出差申请草稿", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());

		// A row tap shows a dialog whose negative button views the draft and whose positive button
		// deletes it.
		row.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 查看
		settle();
		// Viewing fetches the form for the draft's dm, 4001.
		assertEquals("loginId=2014001&dm=4001", last().query);
		Activity draft = next(drafts);
		assertEquals("上海", ((EditText) draft.getWindow().getDecorView().findViewWithTag("module11")).getText().toString());

		row.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 删除
		settle();
		// After the delete the list is reloaded, so the delete is found by its path rather than as
		// the last request.
		assertEquals("loginId=2014001&dm=4001", request("/oa/wap/doCgxDel.aspx").query);
		assertEquals("/oa/wap/getCgxList.aspx", last().path);

		drafts.findViewById(R.id.btn_add).performClick();
		settle();
		// The add button opens the workflow list, from which a new draft is started.
		assertEquals(GetNbgzlcActivity.class, next(drafts).getClass());
	}
}
