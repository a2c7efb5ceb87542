/*
 * Robolectric tests for OA pending work: opening the list from the menu, signing, saving a draft,
 * adding an opinion, viewing the trace, sending back, and submitting. Submission is tested to the
 * end step, to a chosen step and person, or without choosing either. Most tests start the deal
 * screen with a dm extra and a data JSON array. Its zw entries are form fields, state is 0 or 1,
 * and param holds the routing values (toItem, toType, isZBXB, goPSN, toPSN4) that decide which
 * dialogs appear on submit. Results are read from the latest alert and from the last request's
 * path, query and body.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.office.GetDbgzActivity_new;
import com.dorlalia.activity_common.office.GetDbgzDealActivity;
import com.dorlalia.activity_common.office.GetZbgzDealActivity;
import com.dorlalia.util.NetworkClient;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PendingWorkTest extends OaMenuTest {

	@Test
	public void pendingWorkIsSigned() throws Exception {
		school("officea/pending");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity list = openMenu("menu_oa_id_dbgz");
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		// getView builds the first row directly, so its title can be read and its click fired.
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("请假单", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		row.performClick();
		settle();
		Activity detail = next(list);
		assertEquals("待签收", ((TextView) detail.findViewById(R.id.oa_dbgz_zt)).getText().toString());
		detail.findViewById(R.id.oa_dbgz_deal).performClick();
		settle();
		Activity deal = next(detail);
		find(deal, "签收").performClick();
		settle();
		assertEquals("签收成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("/oa/wap/GetDbgzQs.aspx", last().path);
		// The sign request's query carries the login id and the dm of the listed item.
		assertEquals("loginId=2014001&dm=1367", last().query);
	}

	@Test
	public void signedWorkIsSavedCommentedAndTraced() throws Exception {
		school("officea/pending");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		// One textbox field, module46, with a plain value; param supplies the flow and step codes.
		Intent intent = new Intent().putExtra("dm", "1371").putExtra("recordId", "21")
				.putExtra("data", "[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意','sfyjy':'1'}],"
						+ "'fj':[],'state':'1','yj':'','zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446'}]}]");
		Activity deal = start(GetDbgzDealActivity.class, intent);

		find(deal, "暂存").performClick();
		settle();
		assertEquals("暂存成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("/oa/wap/getDbgzZc.aspx", last().path);
		assertTrue(last().body.contains("dm=1371"));
		// The result packs the field code, an underscore, the escaped value and a trailing %257C.
		// Every % from the first escaping is encoded again as %25.
		assertTrue(last().body.contains("result=module46_%25u540C%25u610F%257C"));

		find(deal, "意见").performClick();
		// The opinion dialog holds the oa_dbgz_yj field; its positive button saves the text.
		AlertDialog opinion = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) opinion.findViewById(R.id.oa_dbgz_yj)).setText("同意办理");
		opinion.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("保存成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("/oa/wap/GetDbgzYj.aspx", last().path);

		find(deal, "流转历史").performClick();
		settle();
		Activity history = next(deal);
		find(history, "郑丽");
		find(history, "已完成");
	}

	@Test
	public void workIsSentBackOrSubmittedToTheEnd() throws Exception {
		school("officea/pending");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		// %s is swapped with String.replace, not format. The received form gets state 0 and the
		// signed form state 1. With toItem <结束>, submit goes straight to one confirm dialog.
		String form = "[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'}],'fj':[],"
				+ "'state':'%s','yj':'','zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446','toItem':'<结束>','isZBXB':'',"
				+ "'toType':'3','goPSN':'06019;','toPSN4':'$$$','hid_PSN':'06019','pRecordID':'','hidCode':'A25'}]}]";
		Activity received = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data", form.replace("%s", "0")));
		find(received, "退回").performClick();
		AlertDialog opinion = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) opinion.findViewById(R.id.oa_dbgz_yj)).setText("材料不全");
		opinion.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("退回成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("/oa/wap/getDbgzTh.aspx", last().path);
		assertTrue(last().body.contains("dm=1371"));

		Activity signed = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data", form.replace("%s", "1")));
		find(signed, "提交").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("/oa/wap/getDbgzTj.aspx", last().path);
		// The end step is escaped twice: the angle brackets of <结束> appear as %253C and %253E.
		assertTrue(last().body.contains("toItem=%253C%25u7ED3%25u675F%253E"));
		assertTrue(last().body.contains("module46=%25u540C%25u610F"));
	}

	@Test
	public void workIsTransferredToAChosenStepAndPerson() throws Exception {
		school("officea/pending");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		// toItem lists two steps, 447;448. Submit first queries the steps with lcdm and hjdm taken
		// from hidLCDM and hidHJDM.
		Activity deal = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data",
				"[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'}],'fj':[],'state':'1','yj':'',"
						+ "'zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446','toItem':'447;448','isZBXB':'','toType':'3',"
						+ "'goPSN':'06019;','toPSN4':'$$$','hid_PSN':'06019','pRecordID':'','hidCode':'A25'}]}]"));
		find(deal, "提交").performClick();
		settle();
		assertEquals("lcdm=010074&hjdm=446", last().query);
		AlertDialog steps = dialog("转交环节");
		((RadioButton) find(steps.getWindow().getDecorView(), "院长审批")).setChecked(true);
		steps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// Choosing a step sends a member query before the people dialog opens.
		assertEquals("type=0&dm=01", last().query);
		AlertDialog people = dialog("转交人员");
		ListView members = (ListView) people.findViewById(R.id.oa_dbgz_checkBox_items);
		// Clicking the first member writes its name followed by a semicolon into the transfer
		// field.
		members.performItemClick(members.getAdapter().getView(0, null, members), 0, 0);
		assertEquals("李四;", ((EditText) people.findViewById(R.id.oa_dbgz_zfText)).getText().toString());
		people.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		dialog("确定提交工作？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("/oa/wap/getDbgzTj.aspx", last().path);
		// The chosen step 448 replaces both candidates. toPSN4 joins goPSN 06019; with $$$,
		// escaped twice, so ; and $ appear as %253B and %2524.
		assertTrue(last().body.contains("toItem=448"));
		assertTrue(last().body.contains("toPSN4=06019%253B%2524%2524%2524"));
	}

	@Test
	public void coHandledWorkIsSubmittedWithoutChoosingAStep() throws Exception {
		school("officea/pending");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		// isZBXB '1' with toType 1 leads submit straight to the confirm, though toItem lists two
		// steps. Both deal screens are checked.
		String form = "[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'}],'fj':[],'state':'1',"
				+ "'yj':'','zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446','toItem':'447;448','isZBXB':'1','toType':'1',"
				+ "'goPSN':'06019;','toPSN4':'$$$','hid_PSN':'06019','pRecordID':'','hidCode':'A25'}]}]";
		for (Class<? extends Activity> screen : Arrays.asList(GetDbgzDealActivity.class, GetZbgzDealActivity.class)) {
			// Dialog records are cleared on each pass, so the confirm found belongs to this pass.
			ShadowDialog.reset();
			Activity deal = start(screen, new Intent().putExtra("dm", "1371").putExtra("data", form));
			find(deal, "提交").performClick();
			dialog("确定提交工作？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			settle();
			assertEquals("提交工作成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
			assertEquals("/oa/wap/getDbgzTj.aspx", last().path);
		}
	}

	@Test
	public void transferToAnOaWithoutDepartmentsKeepsThePeopleDialog() throws Exception {
		school("officea/inprogress"); // the form is saved, but no department list comes back
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity deal = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data",
				"[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'}],'fj':[],'state':'1','yj':'',"
						+ "'zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446','toItem':'448','isZBXB':'','toType':'1',"
						+ "'goPSN':'06019;','toPSN4':'$$$','hid_PSN':'06019','pRecordID':'','hidCode':'A25'}]}]"));
		find(deal, "提交").performClick();
		settle();
		// The people dialog still opens, with an empty department display. The department group
		// query is the last request.
		AlertDialog people = dialog("转交人员");
		assertEquals("", ((TextView) people.findViewById(R.id.xEditDropdownlistDisplay_dep)).getText().toString());
		assertEquals("/oa/wap/getDbgzZfGroup.aspx", last().path);
	}

	@Test
	public void submitTheServerDoesNotConfirmIsReportedAsFailed() throws Exception {
		school("officea/inprogress"); // the form is saved, the submit is answered with an empty page
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity deal = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1371").putExtra("data",
				"[{'zw':[{'dm':'module46','mc':'%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'}],'fj':[],'state':'1','yj':'',"
						+ "'zwUrl':'','param':[{'hidLCDM':'010074','hidHJDM':'446','toItem':'<结束>','isZBXB':'','toType':'3',"
						+ "'goPSN':'06019;','toPSN4':'$$$','hid_PSN':'06019','pRecordID':'','hidCode':'A25'}]}]"));
		find(deal, "提交").performClick();
		dialog("确定提交工作？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// An empty reply to the submit is shown with a failure title, not the success title.
		assertEquals("提交工作失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("/oa/wap/getDbgzTj.aspx", last().path);
	}

	@Test
	public void oaEditionDoesNotSendTheListAsTheFormWhenTheFormCannotBeLoaded() throws Exception {
		school("officea/pending");
		// APP_OA is set before the user and the menu, so the menu opens GetDbgzActivity_new.
		NetworkClient.appType = "APP_OA";
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity list = openMenu("menu_oa_id_dbgz");
		server.stop(); // the form query gets no connection
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		rows.getAdapter().getView(0, null, rows).performClick();
		settle();
		// With the form query unanswered, the deal screen gets an empty data string instead of the
		// list row's data.
		assertEquals("", shadowOf(list).getNextStartedActivity().getStringExtra("data"));
	}

	@Test
	public void oaEditionOpensPendingWorkStraightToItsForm() throws Exception {
		school("officea/pending");
		NetworkClient.appType = "APP_OA";
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity list = openMenu("menu_oa_id_dbgz");
		assertEquals(GetDbgzActivity_new.class, list.getClass());
		ListView rows = (ListView) list.findViewById(R.id.xListViewDropdownlistListView);
		rows.getAdapter().getView(0, null, rows).performClick();
		settle();
		// Clicking a row queries getGzCl.aspx with the login id and the row's dm before the deal
		// screen opens.
		assertEquals("/oa/wap/getGzCl.aspx", last().path);
		assertEquals("loginId=2014001&dm=1367", last().query);
		Activity deal = next(list);
		// The form field module11 is found by its view tag and holds the value from the fetched
		// form.
		assertEquals("北京", ((EditText) deal.getWindow().getDecorView().findViewWithTag("module11")).getText().toString());
	}
}
