/*
 * Fetches a bitmap for the picture detail screen, using the app cache directory as a
 * conditional-GET cache. When the login state is "1", it decodes a bundled asset instead of going
 * to the network. It returns null when neither path produces an image.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class ImageLoader
{
	final GetSchoolPicDetailActivity activity;

	private Context context;

	public ImageLoader(GetSchoolPicDetailActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}

	public final Bitmap loadBitmap(String address) throws IOException
	{
		Bitmap bitmap = null;
		if (NetworkClient.loginState.equals("1"))
		{
			// offline mode shows the bundled background image
			InputStream inStream = context.getAssets().open("images/app_bg.jpg");
			byte bytes[] = new byte[402400];
			while (inStream.read(bytes) != -1)
			{
			}
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} else
		{
			URL url = new URL(address);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setReadTimeout(3000);
			// The cache file is named by the URL-encoded address, so each address maps to one
			// file, and that file's modification time is sent as If-Modified-Since.
			File cachedFile = new File(context.getCacheDir(), URLEncoder.encode(address));
			if (cachedFile.exists())
				conn.setIfModifiedSince(cachedFile.lastModified());
			int code = conn.getResponseCode();
			// On 200, the fresh bytes are decoded and written to the cache on another thread. On
			// 304, the server reports no change, so the cached file is decoded. Any other code
			// leaves the result null.
			if (code == 200)
			{
				InputStream inStream = conn.getInputStream();
				byte data[] = AppUtils.readAllBytes(inStream);
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				ImageCacheWriter writer = new ImageCacheWriter(this, cachedFile, bitmap);
				writer.start();
			} else
			if (code == 304)
				bitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath());
		} 
		return bitmap;
	}
}
