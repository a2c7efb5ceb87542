/*
 * Tests the green-channel loan step, where the test plays the device camera itself. After the
 * status and loan amount load, tapping the photo tag leaves one file under external storage and
 * starts a camera intent for a result. The test writes a small JPEG into that file and hands back
 * RESULT_OK. It then expects the submit to go out as one multipart POST carrying the form fields
 * and the photo.
 */
package com.dorlalia.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.page.ZsyxLstdActivity;
import com.dorlalia.stub.CampusServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GreenChannelTest extends ZsyxTest {

	/** The device's media scanner, which Android asks when a camera intent names a file: the file's Uri stays. */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Answers every call with an empty Bundle, whatever the method asked.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			return new Bundle();
		}

		/**
		 * Returning true reports the provider as loaded; the operations below do nothing and
		 * return null or 0.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void loanFormIsUploadedWithThePhoto() throws Exception {
		school("zsyx/syddk");
		login();
		// Marks external storage mounted so the screen can write its photo file there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers MediaScanner under the MediaStore authority, so calls the screen makes there
		// reach the stub above.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		final ZsyxLstdActivity step = start(ZsyxLstdActivity.class,
				new Intent().putExtra("hjname", "syddk").putExtra("menuname", "绿色通道"));
		final TextView status = (TextView) step.findViewById(R.id.shzt);
		await(() -> status.getText().length() > 0);
		assertEquals("已提交,待审核", status.getText().toString());
		assertEquals("8000", ((TextView) step.findViewById(R.id.jkje)).getText().toString());

		// 拍照: the camera writes the photo where the screen asked, then returns
		((ViewGroup) step.findViewById(R.id.tagviewsczp)).getChildAt(0).performClick();
		// No camera runs; only the intent the screen started for a result is taken, to be answered
		// below.
		Intent camera = shadowOf(step).getNextStartedActivityForResult().intent;
		// Exactly one file is expected in KingoMP/zsyx, the one the screen named for the camera;
		// its name is checked again in the upload.
		File[] taken = new File(Environment.getExternalStorageDirectory() + "/KingoMP/zsyx").listFiles();
		assertEquals(1, taken.length);
		File photo = taken[0];
		// Stands in for the camera by writing a 20 by 20 JPEG at quality 90 into that file.
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// RESULT_OK comes with no data intent, so the screen has only the file it named; one
		// picture in the grid shows it was picked up.
		shadowOf(step).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(1, ((GridView) step.findViewById(R.id.picture_grid)).getAdapter().getCount());

		step.findViewById(R.id.tv_buy_ok).performClick();
		await(() -> step.isFinishing());
		assertTrue(step.isFinishing());
		CampusServer.Request upload = server.requests().get(1);
		assertEquals("POST /zsyx/wap/WapUploadServlet", upload.method + " " + upload.path);
		// In the multipart body each field appears as its name line, a blank line, the value and
		// CR LF. jkje carries the 8000 shown on load, and issydk is 1.
		assertTrue(upload.body.contains("name=\"jkje\"\r\n\r\n8000\r\n"));
		assertTrue(upload.body.contains("name=\"issydk\"\r\n\r\n1\r\n"));
		assertTrue(upload.body.contains("filename=\"" + photo.getName() + "\""));
	}
}
