/*
 * Saves a bitmap to a cache file as a JPEG at quality 100 on its own thread. A null bitmap writes
 * nothing, and write errors are only printed.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

//缓存图片
final class XsdaBitmapCacheWriter extends Thread {

    private final File cacheFile;
    private final Bitmap bitmap;
    final XsdaBitmapFetcher fetcher;

    XsdaBitmapCacheWriter(XsdaBitmapFetcher fetcher, File cacheFile, Bitmap bitmap) {
        this.fetcher = fetcher;
        this.cacheFile = cacheFile;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(cacheFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                // Closing in finally releases the file stream even if compress throws.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
