/*
 * Fetches an image over HTTP and uses a file in the context's cache directory, named by the
 * URL-encoded address, as a backup copy. If that file exists, its modification time is sent as
 * If-Modified-Since. A 200 reply is decoded and handed to XsdaBitmapCacheWriter to store. A 304
 * reply decodes the cached file, and any other code returns null.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlalia.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

//分析响应码，返回对应图片
public final class XsdaBitmapFetcher {

    private Context context;
    final GetXsdaActivity activity;

    public XsdaBitmapFetcher(GetXsdaActivity getXsdaActivity, Context context) {
        this.activity = getXsdaActivity;
        this.context = context;
    }

    public Bitmap fetchBitmap(String urlStr) throws IOException {
        Bitmap bm = null;
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(3000);
        File cacheFile = new File(context.getCacheDir(), URLEncoder.encode(urlStr));
        if (cacheFile.exists()) {
            conn.setIfModifiedSince(cacheFile.lastModified());
        }
        int code = conn.getResponseCode();
        if (code == 200) {
            InputStream is = conn.getInputStream();
            byte[] data = AppUtils.readAllBytes(is);
            bm = BitmapFactory.decodeByteArray(data, 0,
                    data.length);
            XsdaBitmapCacheWriter writer = new XsdaBitmapCacheWriter(this, cacheFile, bm);
            // The writer runs on its own thread, so the bitmap is returned without waiting for the
            // cache file to be written.
            writer.start();
        } else if (code == 304) {
            bm = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        }
        return bm;

    }
}
