/*
 * Runs through the activity's handler after a photo load. It closes the progress dialog that
 * XsdaProgressShowTask opened, then sets the image on phoneView only when a bitmap was produced.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Bitmap;

//显示已加载bitmap的进程处理器
final class XsdaBitmapShowTask implements Runnable {
    final XsdaPhotoLoadThread photoThread;
    private final Bitmap bitmap;

    XsdaBitmapShowTask(XsdaPhotoLoadThread xsdaPhotoLoadThread, Bitmap bitmap) {
        this.photoThread = xsdaPhotoLoadThread;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        photoThread.activity.progressDialog.dismiss();
        if (bitmap != null) {
            photoThread.activity.phoneView.setImageBitmap(bitmap);
        }
    }
}
