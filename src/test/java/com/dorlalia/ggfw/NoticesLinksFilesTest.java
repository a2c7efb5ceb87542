package com.dorlalia.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_ggfw.Cdzy_Tzgg_DetailActivity;
import com.dorlalia.activity_common.new_page.menu.ExternalLinkMenu;
import com.dorlalia.activity_common.new_page.menu.NoticeMenu;
import com.dorlalia.activity_common.new_page.stu.ShareMenuController;
import com.dorlalia.activity_common.new_tzgg.GetNoticeDetailActivity;
import com.dorlalia.activity_common.new_xnzy.DownLoadShareFileActivity;
import com.dorlalia.util.WebBridge;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 通知公告, 超级链接 and 校内资源 (menus T10, T9, T8). */
@RunWith(RobolectricTestRunner.class)
public class NoticesLinksFilesTest extends MenuTest {

	private View firstRow(Activity screen) {
		// Builds row 0 from the adapter with no view to reuse, so it does not depend on the list
		// being laid out.
		ListView list = (ListView) screen.findViewById(R.id.xListViewDropdownlistListView);
		return list.getAdapter().getView(0, null, list);
	}

	@Test
	public void announcementOpensInTheNoticePage() throws Exception {
		school("ggfw/notices");
		user("2014001", "TEA", "{TE06:'1'}");
		Activity notices = menu(NoticeMenu.class, "menu_tea_id_tzgg");
		View row = firstRow(notices);
		assertTrue(texts(row).contains("图书馆闭馆通知"));

		row.performClick();
		settle();
		// The second request (index 1) follows the list load and asks for the notice's detail by
		// its code.
		assertTrue(server.requests().get(1).query.endsWith("action=tzgg_tzgg_detail&dm=n7"));
		Activity detail = next(notices);
		assertEquals(GetNoticeDetailActivity.class, detail.getClass());
		WebView web = (WebView) detail.findViewById(R.id.tzgg_tzgg_web);
		assertEquals("file:///android_asset/tzgg.tzgg.html", shadowOf(web).getLastLoadedUrl());
		// The notice text reaches the page through the "kingo" bridge's data array rather than
		// through the page URL.
		assertEquals("2月3日闭馆一天", ((WebBridge) shadowOf(web).getJavascriptInterface("kingo")).dataArray.getJSONObject(0).getString("content"));
	}

	@Test
	public void externalLinkOpensItsAddress() throws Exception {
		school("ggfw/links");
		user("2014001", "TEA", "{}");
		Activity links = menu(ExternalLinkMenu.class, "menu_tea_id_wbljlb");
		View row = firstRow(links);
		// The row title comes from the link's name; the address is checked on the opened page.
		assertEquals("学校主页", ((TextView) row.findViewById(R.id.notify_title)).getText().toString());

		row.performClick();
		Activity page = next(links);
		assertEquals(Cdzy_Tzgg_DetailActivity.class, page.getClass());
		assertEquals("http://www.example.edu/", shadowOf((WebView) page.findViewById(R.id.ggfw_xxtz_web)).getLastLoadedUrl());
	}

	@Test
	public void sharedFileIsDownloaded() throws Exception {
		school("ggfw/files");
		user("2014001", "TEA", "{}");
		Activity files = menu(ShareMenuController.class, "menu_stu_id_xzgxzy");
		// The list request asks for type 01.
		assertTrue(server.requests().get(1).query.endsWith("action=xnzy_xzgxzy&type=01"));
		View row = firstRow(files);
		assertTrue(texts(row).contains("高等数学课件"));

		row.performClick();
		DownLoadShareFileActivity file = (DownLoadShareFileActivity) next(files);
		assertTrue(texts(file.getWindow().getDecorView()).contains("资源类别：课件"));
		View download = null;
		// Keeps the last touchable view whose text contains "下载", which is taken as the download
		// button.
		for (View v : file.getWindow().getDecorView().getTouchables()) {
			download = texts(v).contains("下载") ? v : download;
		}
		// Stopping the server makes the first click fail, so the test can check the toast and the
		// closed dialog.
		server.stop();
		download.performClick();
		settle();
		assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(file.progressDialog.isShowing());

		school("ggfw/files");
		download.performClick();
		settle();

		// After school restarts the server, the first request seen is the download itself,
		// carrying the file's path.
		assertTrue(server.requests().get(0).query.endsWith("action=xnzy_xzgxzy_downLoad&wjlj=2026/kj01.ppt"));
		// Shared school files are saved under a "download" folder on external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "download/kj01.ppt");
		assertEquals("slides-12345", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		assertTrue(texts(file.getWindow().getDecorView()).contains("下载完毕！"));
	}
}
