package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetDbgzDealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PendingWorkFailureTest extends OaMenuTest {

	@Test
	public void noPendingWorkShowsTheNoDataTip() throws Exception {
		school("officea/pending-failed");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity list = openMenu("menu_oa_id_dbgz");
		// The empty list is shown only by these two visibility changes.
		assertEquals(View.VISIBLE, list.findViewById(R.id.jiaocai_tip).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.txl_ck_seacher).getVisibility());
	}

	@Test
	public void refusedSignAndUnsavedFormAreReported() throws Exception {
		school("officea/pending-failed");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		// One form is used twice: STATE is replaced with 0 for an unsigned item, which offers 签收,
		// or with 1 for a signed one, which offers 提交.
		String form = "[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'}],'fj':[],'state':'STATE',"
				+ "'yj':'','zwUrl':'','param':[{'toItem':'<结束>','isZBXB':'','toType':'3','goPSN':'','toPSN4':'$$$','pRecordID':'','hidCode':''}]}]";
		Activity received = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data", form.replace("STATE", "0")));
		find(received, "签收").performClick();
		settle();
		assertEquals("签收失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// the form is saved (getDbgzZc) before it is submitted: no answer, no submit
		Activity signed = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data", form.replace("STATE", "1")));
		find(signed, "提交").performClick();
		// Confirming here starts the save step that the submit waits on.
		dialog("确定提交工作？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// The last request is still the save, which shows getDbgzTj.aspx was never sent.
		assertEquals("/oa/wap/getDbgzZc.aspx", last().path);
	}
}
