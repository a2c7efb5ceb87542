/*
 * Robolectric tests for fetching OA files from the deal screen: an attachment through the
 * attachment list, and the document body through its own screen. Both are saved under
 * KingoMP/Downloads/oa on external storage. The data extra is a JSON array: its fj entries list
 * attachments, and zwUrl names the body. Both URLs use server.url(), so downloads hit the fixture
 * server.
 */
package com.dorlalia.officea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.dorlalia.activity_common.office.AttachmentListActivity;
import com.dorlalia.activity_common.office.DownLoadOaFilesActivity;
import com.dorlalia.activity_common.office.GetDbgzDealActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttachmentTest extends OaMenuTest {

	@Test
	public void attachmentIsListedDownloadedAndOpened() throws Exception {
		school("officea/attachments");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity deal = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1367").putExtra("data",
				"[{'zw':[],'fj':[{'filename':'plan.txt','filepath':'" + server.url() + "/oa/files/plan.txt','size':'4'}],"
						+ "'state':'1','yj':'','zwUrl':'" + server.url() + "/oa/files/zw.txt','param':[{}]}]"));
		// find locates a view by its text. next returns the screen the click opened.
		find(deal, "附件").performClick();
		Activity attachments = next(deal);
		assertEquals(AttachmentListActivity.class, attachments.getClass());
		find(attachments, "plan.txt");
		// Opening before downloading shows an alert instead of starting a viewer.
		find(attachments, "打开").performClick();
		assertEquals("文件不存在，请先下载", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		find(attachments, "下载").performClick();
		Activity download = next(attachments);
		find(download, "下载").performClick();
		settle();
		// The download path comes from the attachment's filepath.
		assertEquals("/oa/files/plan.txt", last().path);
		find(download, "下载完毕！");
		File saved = new File(Environment.getExternalStorageDirectory(), "KingoMP/Downloads/oa/plan.txt");
		// The saved file holds four bytes, matching the size '4' in fj.
		assertEquals("plan", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		find(download, "打开").performClick();
		Intent open = shadowOf(download).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The viewer intent carries the path of the saved file.
		assertEquals(saved.getPath(), open.getData().getPath());
	}

	@Test
	public void documentBodyIsDownloaded() throws Exception {
		school("officea/attachments");
		user("2014001", "TEA", "{TE12:'1',TE1202:'1'}");
		Activity deal = start(GetDbgzDealActivity.class, new Intent().putExtra("dm", "1367").putExtra("data",
				"[{'zw':[],'fj':[],'state':'1','yj':'','zwUrl':'" + server.url() + "/oa/files/zw.txt','param':[{}]}]"));
		find(deal, "查看正文").performClick();
		Activity body = next(deal);
		assertEquals(DownLoadOaFilesActivity.class, body.getClass());
		find(body, "正文下载");
		find(body, "zw.txt");
		// The first download fails with the server stopped. Calling school again restores the
		// fixture, and a second click on the same screen succeeds, so a failure leaves the screen
		// usable for a retry.
		server.stop();
		find(body, "下载").performClick();
		settle();
		assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
		school("officea/attachments");
		find(body, "下载").performClick();
		settle();
		File saved = new File(Environment.getExternalStorageDirectory(), "KingoMP/Downloads/oa/zw.txt");
		assertEquals("请假条正文", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
	}
}
