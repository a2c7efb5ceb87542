/*
 * Robolectric test of in-progress OA work. It opens the list from the OA menu and checks a row's
 * title, editor and step. It then taps the row, which fetches the form by the row's dm. On the
 * deal screen it saves the form and opens the history screen.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class InProgressWorkTest extends OaMenuTest {

	@Test
	public void inProgressWorkOpensItsFormAndHistory() throws Exception {
		school("officea/inprogress");
		user("2014001", "TEA", "{TE12:'1',TE1213:'1'}");
		Activity list = openMenu("menu_oa_id_zaib");
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("出差申请", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		assertEquals("赵一鸣", ((TextView) row.findViewById(R.id.notify_edit)).getText().toString());
		assertEquals("出差审批", ((TextView) row.findViewById(R.id.notify_sub)).getText().toString());
		row.performClick();
		// settle lets the form fetch finish before its path and the next screen are read.
		settle();
		assertEquals("/oa/wap/getGzCl.aspx", last().path);
		assertEquals("loginId=2014001&dm=1380", last().query);

		Activity deal = next(list);
		assertEquals("北京", ((EditText) deal.getWindow().getDecorView().findViewWithTag("module11")).getText().toString());
		find(deal, "暂存").performClick();
		settle();
		assertEquals("暂存成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		find(deal, "流转历史").performClick();
		settle();
		Activity history = next(deal);
		find(history, "部门审核");
		find(history, "郑丽");
	}
}
