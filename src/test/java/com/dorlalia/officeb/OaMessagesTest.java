/*
 * Covers the message screens under GetZxxxActivity: answering a received message, showing and
 * forwarding a sent one, writing a new message that lists an attachment, and reading the
 * conversation with one colleague. Reply, forward and new message each end in sendOaMessage.aspx.
 * Its query carries loginId, the %u-escaped title and content, and the receiver code followed by
 * ";$$$". Where no receiver is preset, pickFirstColleague() from the base class picks code 2014003
 * in the recipient dialog.
 */
package com.dorlalia.officeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.oa.file_explorer.FileExplorer;
import com.dorlalia.activity_common.office.GetSendMessageActivity;
import com.dorlalia.activity_common.office.GetZxxxActivity;
import com.dorlalia.stub.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OaMessagesTest extends OaMenuTest {

	@Test
	public void receivedMessageIsAnswered() throws Exception {
		teacher("officeb/messages");
		Activity inbox = start(GetZxxxActivity.class, menuIntent());
		// The inbox is xListViewDropdownlistListView2 on the menu screen itself, while the sent
		// and conversation lists open from tabs of xListViewDropdownlistListView.
		ListView rows = (ListView) inbox.findViewById(R.id.xListViewDropdownlistListView2);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("请提交材料", ((TextView) row.findViewById(R.id.xDropDownViewInfoTitle)).getText().toString());
		row.performClick();
		Activity detail = next(inbox);
		assertTrue(OaArrangementsTest.text(detail.findViewById(R.id.xTableLayout)).contains("周五前提交。"));

		// The bottom area's first child holds the action buttons: in a received message child 1 is
		// "回复", in a sent one child 0 is "转发".
		ViewGroup buttons = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.jiaocai_BottomArea)).getChildAt(0);
		assertEquals("回复", ((TextView) buttons.getChildAt(1)).getText().toString());
		buttons.getChildAt(1).performClick();
		Activity reply = next(detail);
		// The reply is addressed in advance to the sender, shown as name[code]; only the code in
		// brackets, 2014002, reaches the receiver parameter below.
		assertEquals("李四[2014002]", ((TextView) reply.findViewById(R.id.xEditDropdownlistDisplay)).getText().toString());
		((EditText) reply.findViewById(R.id.title)).setText("材料已交");
		((EditText) reply.findViewById(R.id.content)).setText("周五前交齐");
		reply.findViewById(R.id.publish).performClick();
		settle();

		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/oa/wap/sendOaMessage.aspx", sent.path);
		// The comparison is exact, so the parameters must come in this order: loginId, title,
		// content, then receiver.
		assertEquals("loginId=2014001&title=%u6750%u6599%u5DF2%u4EA4&content=%u5468%u4E94%u524D%u4EA4%u9F50&receiver=2014002;$$$", sent.query);
		assertEquals("发送成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void sentMessageIsShownAndForwarded() throws Exception {
		teacher("officeb/sent");
		Activity menu = start(GetZxxxActivity.class, menuIntent());
		ListView tabs = (ListView) menu.findViewById(R.id.xListViewDropdownlistListView);
		// Tab 0 opens the sent messages; tab 2, in the conversation test, opens the colleagues'
		// list.
		tabs.getAdapter().getView(0, null, tabs).performClick();
		Activity sent = next(menu);
		ListView rows = (ListView) sent.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("周会纪要", ((TextView) row.findViewById(R.id.xDropDownViewInfoTitle)).getText().toString());
		assertEquals("王五", ((TextView) row.findViewById(R.id.xDropDownViewInfoContent)).getText().toString());
		row.performClick();
		Activity detail = next(sent);
		assertTrue(OaArrangementsTest.text(detail.findViewById(R.id.xTableLayout)).contains("纪要见附件。"));

		ViewGroup buttons = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.jiaocai_BottomArea)).getChildAt(0);
		assertEquals("转发", ((TextView) buttons.getChildAt(0)).getText().toString());
		buttons.getChildAt(0).performClick();
		Activity forward = next(detail);
		// Title and content are not typed here, so the forwarded query carries those of the
		// original message with the newly picked receiver.
		pickFirstColleague(forward);
		forward.findViewById(R.id.publish).performClick();
		settle();
		assertEquals("loginId=2014001&title=%u5468%u4F1A%u7EAA%u8981&content=%u7EAA%u8981%u89C1%u9644%u4EF6%u3002&receiver=2014003;$$$",
				server.requests().get(server.requests().size() - 1).query);
	}

	@Test
	public void newMessageWithAttachmentGoesToThePickedColleague() throws Exception {
		teacher("officeb/sent");
		// Started with an empty Intent, so there is no "data" and no preset receiver; the receiver
		// comes only from the picker.
		Activity write = start(GetSendMessageActivity.class, new Intent());
		pickFirstColleague(write);
		// The picked name is written with a trailing ";".
		assertEquals("王五;", ((TextView) write.findViewById(R.id.xEditDropdownlistDisplay)).getText().toString());
		// the code hides the attach button (INVISIBLE) and sends no file: the chosen file is only listed
		write.findViewById(R.id.file).performClick();
		// receiveResult answers the FileExplorer request that the click on R.id.file has just
		// started, so the click must come first. The path comes back in the "result" extra.
		shadowOf(write).receiveResult(new Intent(write, FileExplorer.class), Activity.RESULT_OK,
				new Intent().putExtra("result", "/sdcard/plan.doc"));
		assertTrue(OaArrangementsTest.text(write.findViewById(R.id.layoutFjArea)).contains("/sdcard/plan.doc"));
		((EditText) write.findViewById(R.id.title)).setText("计划");
		((EditText) write.findViewById(R.id.content)).setText("见附件");
		write.findViewById(R.id.publish).performClick();
		settle();

		CampusServer.Request sent = server.requests().get(server.requests().size() - 1);
		assertEquals("/oa/wap/sendOaMessage.aspx", sent.path);
		assertEquals("loginId=2014001&title=%u8BA1%u5212&content=%u89C1%u9644%u4EF6&receiver=2014003;$$$", sent.query);
	}

	@Test
	public void conversationWithAColleagueIsShown() throws Exception {
		teacher("officeb/talks");
		Activity menu = start(GetZxxxActivity.class, menuIntent());
		ListView tabs = (ListView) menu.findViewById(R.id.xListViewDropdownlistListView);
		tabs.getAdapter().getView(2, null, tabs).performClick();
		Activity members = next(menu);
		ListView rows = (ListView) members.findViewById(R.id.xListViewDropdownlistListView);
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("王五", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());
		row.performClick();
		Activity talk = next(members);
		// The "&" on both sides makes the match name exactly code 2014003, so a longer code
		// beginning with the same digits would not pass.
		assertTrue(server.requests().get(server.requests().size() - 1).query.contains("&member=2014003&"));
		rows = (ListView) talk.findViewById(R.id.xListViewDropdownlistListView);
		// The conversation's messages are read at positions 1 and 2, in the order the list shows
		// them.
		assertEquals("下周一调课", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.notify_title)).getText().toString());
		assertEquals("好的", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.notify_title)).getText().toString());
	}
}
