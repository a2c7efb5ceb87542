/*
 * Tests the lost-and-found screens: the found-items list opened from the T7 menu, posting a find
 * with a photo, a refused upload, and withdrawing one's own post. It uses MenuTest, whose menu
 * matches items by their "itemId", whose pick drives the SpinnerView drop-down, and whose texts
 * returns the visible texts as a list, so each contains check below needs one whole text to be
 * equal. The posting and "my posts" screens are started directly with the extras their tab would
 * pass. Requests are checked by their place in the server's log, index 0 being the first request
 * the test caused.
 */
package com.dorlalia.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_page.menu.LostAndFoundMenu;
import com.dorlalia.activity_common.new_swzl.AddFindingActivity;
import com.dorlalia.activity_common.new_swzl.GalleryActivity;
import com.dorlalia.activity_common.new_swzl.GetFindingDetailActivity;
import com.dorlalia.activity_common.new_swzl.GetMyFindingActivity;
import com.dorlalia.stub.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** 失物招领 (menu T7). Posting and "my posts" live in ReceiveActivity/LossActivity tabs (LocalActivityManager,
 * which Robolectric cannot launch): those screens are started with the extras the tab passes. */
@RunWith(RobolectricTestRunner.class)
public class LostAndFoundTest extends MenuTest {

	/**
	 * Reads the text of the EditText with the given id.
	 */
	private String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	@Test
	public void foundItemsListOpensAPostWithItsPicture() throws Exception {
		school("ggfw/lostfound");
		// TE1003 is the right the found-items list needs here; the other tests grant TE1001 or
		// TE1002.
		user("2014001", "TEA", "{TE1003:'1'}");
		Activity found = menu(LostAndFoundMenu.class, "menu_tea_id_cxzlxx");
		// The list query is expected as the second request recorded, with type 1 and kinds 0.
		assertTrue(server.requests().get(1).query.contains("action=swzl_all_list&type=1&kinds=0"));
		ListView list = (ListView) found.findViewById(R.id.xListViewDropdownlistListView);
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(texts(row).contains("在图书馆捡到黑色钱包"));

		row.performClick();
		settle();
		Activity post = next(found);
		assertEquals(GetFindingDetailActivity.class, post.getClass());
		assertEquals("2026-03-01", text(post, R.id.time));
		assertEquals("张三/13800000000", text(post, R.id.telphone));
		assertEquals("在图书馆捡到黑色钱包", text(post, R.id.content));
		// The last request recorded is the detail's first picture, a path built from the post's
		// code L1.
		assertEquals("/mp/_data/mobile/swzl/L1/a.png", server.requests().get(server.requests().size() - 1).path);

		((GridView) post.findViewById(R.id.picture_grid)).performItemClick(null, 0, 0);
		Activity gallery = next(post);
		assertEquals(GalleryActivity.class, gallery.getClass());
		assertEquals(1, ((AdapterView<?>) gallery.findViewById(R.id.ga)).getAdapter().getCount());
	}

	@Test
	public void foundItemIsPostedWithItsPhoto() throws Exception {
		school("ggfw/lostfound");
		user("2014001", "TEA", "{TE1001:'1'}");
		// External storage is reported as mounted before the camera is used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity post = start(AddFindingActivity.class, new Intent().putExtra("type", "1").putExtra("telphone", "13800000000"));
		post.findViewById(R.id.cam).performClick();
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// The camera intent that the cam button started is answered with RESULT_OK and a 4 by 4
		// bitmap in the "data" extra.
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, photo);
		((EditText) post.findViewById(R.id.editContent)).setText("捡到钥匙一串");

		post.findViewById(R.id.publish).performClick();
		settle();

		assertEquals("保存成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The upload is the first request, and its body is multipart: each field's name line is
		// followed by a blank line and then the value.
		CampusServer.Request sent = server.requests().get(0);
		assertEquals("/mp/wap/FindingServlet", sent.path);
		assertTrue(sent.body, sent.body.contains("name=\"action\"\r\n\r\nswzl_save") && sent.body.contains("name=\"loginId\"\r\n\r\n2014001"));
		// The photo part's file name ends in .jpg, and the content is expected in exactly this
		// @u-escaped form.
		assertTrue(sent.body, sent.body.contains("name=\"lxfs\"\r\n\r\n13800000000") && sent.body.contains(".jpg\"")
				&& sent.body.contains("name=\"content\"\r\n\r\n@u6361@u5230@u94A5@u5319@u4E00@u4E32"));
	}

	@Test
	public void refusedUploadShowsTheFailure() throws Exception {
		school("ggfw/calendar"); // a server without /mp/wap/FindingServlet
		user("2014001", "TEA", "{TE1002:'1'}");
		Activity post = start(AddFindingActivity.class, new Intent().putExtra("type", "0").putExtra("telphone", "13800000000"));
		((EditText) post.findViewById(R.id.editContent)).setText("丢了钥匙一串");

		post.findViewById(R.id.publish).performClick();
		settle();

		// The upload still goes to FindingServlet; a data set without that servlet is expected to
		// lead to the failure title.
		assertEquals("/mp/wap/FindingServlet", server.requests().get(0).path);
		assertEquals("数据存储失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void myPostIsWithdrawn() throws Exception {
		school("ggfw/lostfound");
		user("2014001", "TEA", "{TE1001:'1'}");
		// The initial list is handed in as single-quoted JSON in the "data" extra, so the screen
		// starts without a fetch.
		String mine = "[{'dmAndFlag':'L0@0','nr':'捡到雨伞','sqsj':'2026-02-11','imageCount':'0'}]";
		Activity posts = start(GetMyFindingActivity.class, new Intent().putExtra("type", "1").putExtra("kinds", "0").putExtra("data", mine));
		pick(posts, 1); // 证件
		// Changing the drop-down to position 1 makes the first request, a list query with kinds=1
		// and the user's login id.
		assertTrue(server.requests().get(0).query.endsWith("action=swzl_list&type=1&loginId=2014001&kinds=1"));
		ListView list = (ListView) posts.findViewById(R.id.xListViewDropdownlistListView);
		View mineRow = list.getAdapter().getView(0, null, list);
		assertTrue(texts(mineRow).contains("在图书馆捡到学生证"));
		mineRow.performClick();
		settle();
		Activity post = next(posts);
		assertEquals("在图书馆捡到黑色钱包", text(post, R.id.content));

		View withdraw = null;
		// Keeps the last touchable view whose visible texts include one equal to "取消发布".
		for (View v : post.getWindow().getDecorView().getTouchables()) {
			withdraw = texts(v).contains("取消发布") ? v : withdraw;
		}
		withdraw.performClick();
		settle();

		// Withdrawing sends swzl_del with the opened post's code L1, not the L0 of the initial
		// list.
		assertTrue(server.requests().get(server.requests().size() - 1).query.contains("action=swzl_del&dm=L1"));
		assertEquals("取消成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
