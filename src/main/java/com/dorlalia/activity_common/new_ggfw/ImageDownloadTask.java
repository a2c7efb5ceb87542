/*
 * Fetches one image in the background for GeneralTzggActivity. A relative path is prefixed with
 * activity.url, and the response body is saved under activity.downloadDir on external storage in a
 * file named by the URL's hashCode. That file is then decoded with power-of-two subsampling into a
 * Drawable, which is stored in activity.params under the same hash, while the raw bitmap is added
 * to activity.bitmaps. When the task finishes, the activity's content HTML is re-rendered into
 * contentView with its imageGetter.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * 下载图片到本地缓存并生成Drawable
 */
final class ImageDownloadTask extends AsyncTask {
	final GeneralTzggActivity activity;

	private ImageDownloadTask(GeneralTzggActivity activity2) {
		this.activity = activity2;
	}

	ImageDownloadTask(GeneralTzggActivity activity2, byte b) {
		this(activity2);
	}

	private Drawable zoomDrawable(File file) {
		try {
			// 首先对下载下来的图片进行缩放
			BitmapFactory.Options toonof = new BitmapFactory.Options();
			// Bounds-only pass: this fills outWidth and outHeight without allocating pixels.
			toonof.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(file), null, toonof);

			int be = 1;
			DisplayMetrics dms = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dms);
			int max = dms.widthPixels;
			// The sample size doubles while both halved dimensions still reach the screen width.
			// For a 4000x3000 image on a 1080-wide screen, be=1 passes (2000 and 1500 are both at
			// least 1080) and be becomes 2. At be=2 the halved width is 1000, below 1080, so
			// inSampleSize is 2 and the image decodes at 2000x1500.
			while (toonof.outWidth / be / 2 >= max && toonof.outHeight / be / 2 >= max) {
				be *= 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = be;
			// Solid white fallback, returned if decoding runs out of memory.
			ColorDrawable cd = new ColorDrawable(-1);
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
				activity.bitmaps.add(bitmap);

				DisplayMetrics dMetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
				// Built from the window's display metrics so the BitmapDrawable gets the screen's
				// density.
				Resources res = new Resources(activity.getAssets(), dMetrics, null);

				Drawable drawable = new BitmapDrawable(res, bitmap);
				// 拿到生成好的drawable
				return drawable;
			} catch (OutOfMemoryError e) {
				return cd;
			}
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
		}
		// Null when the file is missing or any other exception occurs, and it is stored in params
		// as is.
		return null;
	}

	// 下载图片到缓存目录
	private Void downloadToCache(String... params) {

		String url = params[0];
		// 如果不是包含http开头，加上主机地址
		if (!url.startsWith("http")) {
			url = activity.url + GeneralTzggActivity.encodeUrl(url);
		}
		// 下载到缓存目录
		String cacheFileName = url + "-" + url.hashCode();
		File sourceCacheDir = new File(Environment.getExternalStorageDirectory() + activity.downloadDir);
		if (!sourceCacheDir.exists()) {
			sourceCacheDir.mkdirs();
		}
		// The same URL always maps to the same file name, which is the decimal form of its
		// hashCode.
		File sourceFile = new File(sourceCacheDir, "" + url.hashCode());

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL imageurl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
			conn.setConnectTimeout(50000);
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);
			conn.setDoInput(true);
			// 不允许使用Cache
			conn.setUseCaches(false);
			conn.setReadTimeout(50000);
			// Only a 200 response writes a file. On other codes nothing is written here.
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				fos = new FileOutputStream(sourceFile);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Removes any partly written file after a failed download.
			sourceFile.delete();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The URL is rebuilt from the first parameter to find the same cache file for decoding.
		url = params[0];
		// 如果不是包含http开头，加上主机地址

		if (!url.startsWith("http")) {
			url = activity.url + GeneralTzggActivity.encodeUrl(url);
		}

		File sourceCacheDir2 = new File(Environment.getExternalStorageDirectory() + activity.downloadDir);
		if (!sourceCacheDir2.exists()) {
			sourceCacheDir2.mkdirs();
		}
		File sourceFile2 = new File(sourceCacheDir2, "" + url.hashCode());

		// The key is the same hash string used as the file name.
		activity.params.put("" + url.hashCode(), zoomDrawable(sourceFile2));
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Only the first parameter, an image URL or path, is read.
		return downloadToCache((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		// Runs on the UI thread after the download, so the text view can be updated here.
		activity.contentView.setText(Html.fromHtml(activity.content, activity.imageGetter, null));
	}
}
