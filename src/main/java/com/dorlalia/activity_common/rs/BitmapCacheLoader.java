/*
 * Fetches an image over HTTP and keeps a copy in the app cache directory, using a conditional
 * request so that an unchanged image is read from the local file. loadBitmap sends
 * If-Modified-Since with the cache file's modification time when that file exists. A 200 response
 * is decoded and handed to BitmapSaveThread to be written back in the background. A 304 decodes
 * the cached file, and any other status gives null. The cache file name is the URL-encoded path,
 * so each distinct URL maps to one file.
 */
package com.dorlalia.activity_common.rs;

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

/**
 * 图片缓加载类
 */
public final class BitmapCacheLoader {
    /**
     * 父容器
     */
    final GetGrxxActivity activity;
    /**
     * 上下文
     */
    private Context context;
    
    public BitmapCacheLoader(GetGrxxActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 加载图片对象
     * 
     * @param path 待加载图片路径
     * @return 图片对象
     * @throws IOException I/O异常
     */
    public final Bitmap loadBitmap(String path) throws IOException {
        //指定网络路径
        URL url = new URL(path);
        //打开网络连接信息
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置读取超时时间
        conn.setReadTimeout(3000);
        //获取缓存文件
        File file = new File(context.getCacheDir(), URLEncoder.encode(path));
        //如果文件存在，设置为该文件从上次修改开始，未修改过则返回304
        if (file.exists())
            conn.setIfModifiedSince(file.lastModified());
        //保存图片对象
        Bitmap bitmap;
        //获取状态码
        if (conn.getResponseCode() == 200) {
            //获取图片流
            InputStream is = conn.getInputStream();
            //完全读取数据流
            byte[] data = AppUtils.readAllBytes(is);
            //创建图片对象
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            //保存至缓存文件中
            if (bitmap != null) {
                // Saving runs on its own thread so the caller is not kept waiting for the write.
                // Only a bitmap that decoded successfully is saved.
                new BitmapSaveThread(this, file, bitmap).start();
            }
            //如果未修改则304，读取缓存文件
        } else if (conn.getResponseCode() == 304) {
            // decodeFile returns null if the cached file cannot be decoded, so this branch can
            // also yield null.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        } else {
            // Any status other than 200 or 304 gives null instead of an exception, so callers must
            // check the result.
            bitmap = null;
        }
        return bitmap;
    }
}
