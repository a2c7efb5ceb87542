/*
 * Takes a workflow from its template to submission. The first template row asks getNbgz.aspx, and
 * the form that follows gets its module50 field filled. Confirming the submit dialog sends
 * getNbgzZc.aspx and then getDbgzTj.aspx, after which the success title is shown.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkflowTemplateTest extends OaMenuTest {

	@Test
	public void workflowIsStartedFromATemplate() throws Exception {
		school("officea/template");
		user("2014001", "TEA", "{TE12:'1',TE1201:'1'}");
		Activity list = openMenu("menu_oa_id_nbgz");
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("请假单", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		row.performClick();
		settle();
		assertEquals("/oa/wap/getNbgz.aspx", last().path);
		assertEquals("loginId=2014001&dm=010069", last().query);

		Activity form = next(list);
		find(form, "请假理由：");
		((EditText) form.getWindow().getDecorView().findViewWithTag("module50")).setText("病假");
		find(form, "提交").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// request() finds the request to that path, while last() is the final one. In result the
		// field name and its value are joined by "_", and each % of the %u escapes is itself
		// encoded as %25.
		assertTrue(request("/oa/wap/getNbgzZc.aspx").body.contains("result=module50_%25u75C5%25u5047%257C"));
		assertTrue(last().body.contains("zchidCode=H77"));
		assertTrue(last().body.contains("module50=%25u75C5%25u5047"));
		assertEquals("/oa/wap/getDbgzTj.aspx", last().path);
	}
}
