/*
 * Posted to the UI thread by GrxxPhotoLoadThread once the photo fetch finishes. It dismisses the
 * activity's progress dialog and, when a bitmap arrived, shows it in phoneImage.
 */
package com.dorlalia.activity_common.rs;

import android.graphics.Bitmap;

/**
 * 建立显示图片线程类
 */
final class GrxxImageRunnable implements Runnable {
    /**
     * 父线程
     */
    final GrxxPhotoLoadThread loader;
    /**
     * 待显示图片
     */
    private final Bitmap bitmap;
    
    GrxxImageRunnable(GrxxPhotoLoadThread loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    /**
     * 将图片传递给主线程显示<br>
     * 关闭等待框
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        //关闭等待框
        loader.activity.progressDialog.dismiss();
        // A null bitmap still closes the dialog but leaves the current image in place.
        if (bitmap != null) {
            //刷新图片
            loader.activity.phoneImage.setImageBitmap(bitmap);
        }
    }
}
