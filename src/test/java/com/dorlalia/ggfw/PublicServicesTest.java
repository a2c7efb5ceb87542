package com.dorlalia.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_ggfw.GeneralTzggActivity;
import com.dorlalia.activity_common.new_ggfw.GetCalendarActivity;
import com.dorlalia.activity_common.new_ggfw.GetMessageDetailActivity;
import com.dorlalia.activity_common.new_ggfw.GetMobileRepairActivity;
import com.dorlalia.activity_common.new_ggfw.GetScheduleActivity;
import com.dorlalia.activity_common.new_ggfw.GetSchoolPicDetailActivity;
import com.dorlalia.activity_common.new_ggfw.GetTeaSearchActivity;
import com.dorlalia.activity_common.new_page.menu.TeacherMenuPage;
import com.dorlalia.activity_common.office.DownLoadOaFilesActivity;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.util.WebBridge;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 公共服务 (menu T1): the screens each item opens, fed by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublicServicesTest extends MenuTest {

	private Activity open(String data, String itemId) throws Exception {
		school("ggfw/" + data);
		// Every TE0101 to TE0109 right is '1', so TeacherMenuPage shows each item these tests
		// open.
		user("2014001", "TEA", "{TE0101:'1',TE0102:'1',TE0103:'1',TE0104:'1',TE0105:'1',TE0106:'1',TE0107:'1',TE0108:'1',TE0109:'1'}");
		return menu(TeacherMenuPage.class, itemId);
	}

	@Test
	public void calendarShowsTheChosenTermsDates() throws Exception {
		Activity calendar = open("calendar", "menu_tea_id_xlcx");

		assertEquals(GetCalendarActivity.class, calendar.getClass());
		List<String> shown = texts(calendar.getWindow().getDecorView());
		assertTrue(shown.contains("2025-2026学年第二学期"));
		assertEquals("/jw/wap/GetXL.aspx", server.requests().get(1).path);
		// The query travels encrypted; decrypting it with "00001" must give exactly the term
		// parameter.
		assertEquals("xnxq=20251", CryptoUtil.decrypt(server.requests().get(1).query, "00001"));
		assertTrue(shown.containsAll(Arrays.asList("上课开始日期", "2026-03-02", "假期结束日期", "2026-08-30")));
	}

	@Test
	public void busTimetableListsTheRuns() throws Exception {
		Activity bus = open("bus", "menu_tea_id_xcskb");

		assertEquals(GetScheduleActivity.class, bus.getClass());
		List<String> shown = texts(bus.getWindow().getDecorView());
		// The list text is the failure message, so a missing run shows what was on screen.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("发车时间", "7:30", "东校区-西校区", "工作日", "17:30")));
	}

	@Test
	public void readingAMessageMarksItReadAndShowsIt() throws Exception {
		Activity messages = open("messages", "menu_tea_id_xxtz");
		ListView list = (ListView) messages.findViewById(R.id.xListViewDropdownlistListView);
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("放假通知", ((TextView) newest.findViewById(R.id.notify_title)).getText().toString());

		newest.performClick();
		settle();
		// Opening an unread message first sends a setRead request with its code; only then does
		// the detail screen open.
		assertTrue(server.requests().toString(), server.requests().get(1).query.contains("action=ggfw_xxtz_setRead&dm=m1"));
		Activity detail = next(messages);
		assertEquals(GetMessageDetailActivity.class, detail.getClass());
		WebView web = (WebView) detail.findViewById(R.id.ggfw_xxtz_web);
		assertEquals("file:///android_asset/ggfw.xxtz.html", shadowOf(web).getLastLoadedUrl());
		WebBridge bridge = (WebBridge) shadowOf(web).getJavascriptInterface("kingo");
		assertEquals("1月20日起放假", bridge.dataArray.getJSONObject(0).getString("content"));

		// Pressing back on the list returns the unread count to its caller, expected to be "0"
		// after the read.
		messages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("0", shadowOf(messages).getResultIntent().getStringExtra("noReadMes"));
	}

	@Test
	public void repairReportIsSentForTheChosenDepartment() throws Exception {
		Activity repair = open("repair", "menu_tea_id_zsbx");
		assertEquals(GetMobileRepairActivity.class, repair.getClass());
		assertTrue(texts(repair.getWindow().getDecorView()).contains("后勤处"));
		((EditText) repair.findViewById(R.id.ggfw_zsbx_sbmc)).setText("投影仪");
		((EditText) repair.findViewById(R.id.ggfw_zsbx_wxdd)).setText("一教101");
		((EditText) repair.findViewById(R.id.ggfw_zsbx_lxr)).setText("张三");
		((EditText) repair.findViewById(R.id.ggfw_zsbx_lxdh)).setText("13800000000");
		((EditText) repair.findViewById(R.id.ggfw_zsbx_gzqk)).setText("不亮");

		// All five fields are filled before the click, so the report passes the empty-field check.
		repair.findViewById(R.id.ggfw_zsbx_btn).performClick();
		settle();

		assertEquals("提交成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		String sent = server.requests().get(1).body;
		assertTrue(sent, sent.contains("sbbmdm=07") && sent.contains("loginId=2014001") && sent.contains("lxdh=13800000000"));
		// The equipment name is expected URL-encoded three times in the body.
		assertTrue(sent, sent.contains("sbmc=" + java.net.URLEncoder.encode(java.net.URLEncoder.encode(java.net.URLEncoder.encode("投影仪", "utf-8"), "utf-8"), "utf-8")));
	}

	@Test
	public void repairWithAnEmptyFieldIsNotSent() throws Exception {
		Activity repair = open("repair", "menu_tea_id_zsbx");
		((EditText) repair.findViewById(R.id.ggfw_zsbx_sbmc)).setText("投影仪");

		// Only the name field is filled, so the form stops at the empty-field alert.
		repair.findViewById(R.id.ggfw_zsbx_btn).performClick();
		settle();

		assertEquals("你有一项或多项没填写！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Only the request made while opening the screen reaches the server; the report is never
		// sent.
		assertEquals(1, server.requests().size());
	}

	@Test
	public void collegeProfileShowsTheTextAndFetchesItsImage() throws Exception {
		Activity profile = open("profile", "menu_tea_id_xyjj");

		assertEquals(GeneralTzggActivity.class, profile.getClass());
		assertEquals("学院简介", ((TextView) profile.findViewById(R.id.Titletext)).getText().toString());
		assertTrue(texts(profile.getWindow().getDecorView()).toString().contains("星河大学始建于1950年。"));
		// the library photo is missing on the server: it is asked for once, not again at each redraw
		String paths = server.requests().toString();
		// Both images named in the profile text are requested.
		assertTrue(paths, paths.contains("/mh/img/gate.png") && paths.contains("/mh/img/lib.png"));
		// First and last positions being equal means the missing image was requested only once.
		assertEquals(paths, paths.indexOf("/mh/img/lib.png"), paths.lastIndexOf("/mh/img/lib.png"));
		assertEquals(paths, paths.indexOf("/mh/img/gate.png"), paths.lastIndexOf("/mh/img/gate.png"));
	}

	@Test
	public void directoryCallsADepartmentAndFindsATeacher() throws Exception {
		Activity directory = open("directory", "menu_tea_id_xntxl");
		GridView depts = (GridView) directory.findViewById(R.id.myGridView1);
		// Grid item 1 is the library, with its code in brackets.
		assertEquals("[01]图书馆", ((Map<?, ?>) depts.getAdapter().getItem(1)).get("itemDep"));
		depts.performItemClick(null, 1, 1);
		// Clicking a department starts a dial intent with its number.
		assertEquals("tel:0100002", shadowOf(directory).getNextStartedActivity().getDataString());

		// the 教师 tab hosts GetTeaSearchActivity in a LocalActivityManager, which Robolectric cannot launch:
		// start it with the extras the tab passes (the teachers of the first department, the departments)
		Intent tab = new Intent().putExtra("data", "[{'xm':'[20001]孙华','dh':'13800000009'}]")
				.putExtra("bmdata", "{'count':'2','bmdm0':'00','bmmc0':'教务处','bmdm1':'01','bmmc1':'图书馆'}");
		// The extras stand in for what the tab would pass; their JSON uses single quotes.
		Activity teachers = start(GetTeaSearchActivity.class, tab);
		pick(teachers, 1);
		// Picking department 1 sends a request with that department's code, 01.
		assertTrue(server.requests().get(1).body, server.requests().get(1).body.contains("action=ggfw_teaAddress") && server.requests().get(1).body.contains("dept=01"));
		((EditText) teachers.findViewById(R.id.txl_ck_seacher)).setText("钱");
		// Typing "钱" must leave exactly one teacher in the grid.
		GridView found = (GridView) teachers.findViewById(R.id.myGridView1);
		assertEquals(1, found.getAdapter().getCount());
		found.performItemClick(null, 0, 0);
		assertEquals("tel:13800000002", shadowOf(teachers).getNextStartedActivity().getDataString());
	}

	@Test
	public void campusPhotoIsShownAndSaved() throws Exception {
		Path data = Paths.get("target/ggfw-photos");
		Files.createDirectories(data.resolve("mh/wap/inf"));
		Files.createDirectories(data.resolve("mh/pic"));
		Files.copy(Paths.get("src/test/resources/ggfw/profile/mh/img/gate.png"), data.resolve("mh/pic/lake.png"), StandardCopyOption.REPLACE_EXISTING);
		// The relative path climbs out of the test data root to reach the built folder.
		school("../../../target/ggfw-photos");
		String picture = server.url() + "/mh/pic/lake.png";
		// The list answer is written after school() because its picture URL needs server.url();
		// the %u-escaped name is expected to show as the row title.
		Files.write(data.resolve("mh/wap/inf/getSchoolPic.jsp"), ("[{'dm':'1','mc':'%u6E56%u7554','url':'" + picture + "'}]").getBytes("UTF-8"));
		user("2014001", "TEA", "{TE0107:'1'}");
		Activity photos = menu(TeacherMenuPage.class, "menu_tea_id_xyfg");
		ListView list = (ListView) photos.findViewById(R.id.nofify_lv_table);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("湖畔", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());

		row.performClick();
		settle();
		Activity photo = next(photos);
		assertEquals(GetSchoolPicDetailActivity.class, photo.getClass());
		assertEquals("/mh/pic/lake.png", server.requests().get(server.requests().size() - 1).path);
		assertTrue(((ImageView) photo.findViewById(R.id.myImageView)).getDrawable() != null);
		// The downloaded image is cached under the URL-encoded picture address in the cache
		// folder.
		assertTrue(new File(photo.getCacheDir(), URLEncoder.encode(picture)).exists());
		photo.findViewById(R.id.myButton2).performClick(); // 放大
		// The zoom button adds a view with id 1 that must hold the image too.
		assertTrue(((ImageView) photo.findViewById(1)).getDrawable() != null);
	}

	@Test
	public void campusNewsOpensWithItsAttachment() throws Exception {
		Activity news = open("news", "menu_tea_id_xnxx");
		// The first request asks for all five news types in one query.
		assertTrue(server.requests().get(0).query.contains("types=jxky;mtbb;ryhj;twrd;zsjy"));
		ListView list = (ListView) news.findViewById(R.id.xListViewDropdownlistListView);
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(texts(row).contains("运动会通知"));

		row.performClick();
		settle();
		// The detail request carries the item's code and its group.
		assertTrue(server.requests().get(1).query.contains("dm=301&group=xnxx"));
		Activity detail = next(news);
		assertEquals("校内消息详情", ((TextView) detail.findViewById(R.id.Titletext)).getText().toString());
		List<String> shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("运动会通知"));
		assertTrue(shown.toString(), shown.contains("2026-04-01")); // 发布时间 shown under the title
		TextView content = null;
		// Keeps the last touchable TextView, taken to be the article body, whose links make it
		// touchable.
		for (View v : detail.getWindow().getDecorView().getTouchables()) {
			content = v instanceof TextView ? (TextView) v : content;
		}
		Spanned text = (Spanned) content.getText();
		assertTrue(text.toString().contains("四月举行运动会。"));
		// Clicking the body's first link must start DownLoadOaFilesActivity with the attachment's
		// URL as "fileUrl".
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
		Intent download = shadowOf(detail).getNextStartedActivity();
		assertEquals(DownLoadOaFilesActivity.class.getName(), download.getComponent().getClassName());
		assertEquals("http://files.example/pub/rules.doc", download.getStringExtra("fileUrl"));
	}
}
