/*
 * Downloads an image over HTTP, using a copy kept in the app's cache directory to make the request
 * conditional. It decodes either the fresh response body or the cached file. On a fresh 200
 * response it hands the decoded bitmap to a BitmapSaveThread, which writes the cache file in the
 * background, so the caller gets the bitmap before the file exists.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.dorlalia.util.AppUtils;

public final class BitmapLoader {
    final GetFdyXsdaDetailActivity activity;
    private Context context;

    public BitmapLoader(GetFdyXsdaDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public Bitmap loadBitmap(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(3000);
        Bitmap ret = null;
        // The file name is the URL-encoded full path, so each distinct URL maps to its own cache
        // file.
        File cache = new File(context.getCacheDir(), URLEncoder.encode(path));
        if (cache.exists()) {
            // Sending the file's modification time lets the server answer 304 instead of resending
            // the image.
            conn.setIfModifiedSince(cache.lastModified());
        } else {
            // 缓存文件不存在则发送第一次发送GET请求时,不设置If-Modifed-Since头信息
        }
        // Any status other than 200 or 304 leaves ret null, and so does a 200 body that
        // BitmapFactory cannot decode.
        int code = conn.getResponseCode();
        if (code == 200) {
            InputStream inputStream = conn.getInputStream();
            byte[] imageBytes = AppUtils.readAllBytes(inputStream);
            ret = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // write to cache
            if (ret != null) {
                new BitmapSaveThread(this, cache, ret).start();
            }
        } else if (code == 304) {
            // not modified: use the cached copy
            ret = BitmapFactory.decodeFile(cache.getAbsolutePath());
        }

        return ret;
    }

}
