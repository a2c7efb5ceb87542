/*
 * Writes one bitmap to a cache file on its own thread, as started by BitmapCacheLoader after a
 * fresh download; the file is overwritten, and any failure is printed and swallowed so the loader
 * never sees it.
 */
package com.dorlalia.activity_common.rs;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片缓存线程
 */
final class BitmapSaveThread extends Thread {
    /**
     * 父容器
     */
    final BitmapCacheLoader owner;
    /**
     * 待保存文件
     */
    private final File file;
    /**
     * 待保存图片
     */
    private final Bitmap bitmap;
    
    BitmapSaveThread(BitmapCacheLoader owner, File file, Bitmap bitmap) {
        this.owner = owner;
        this.file = file;
        this.bitmap = bitmap;
    }

    /**
     * 线程执行文件保存动作
     * 
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //将图片对象压缩成流并输出到文件中
            try {
                // Quality 100 is the highest JPEG setting; the saved copy is always JPEG, whatever
                // format was downloaded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                // Runs in finally so the stream is closed even when compress throws.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
