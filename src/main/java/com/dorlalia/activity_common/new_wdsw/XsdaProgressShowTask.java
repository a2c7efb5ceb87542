/*
 * Runs through the activity's handler and stores a new cancelable spinner ProgressDialog in the
 * activity's progressDialog field before showing it. XsdaBitmapShowTask later dismisses that same
 * field, so this task has to run first.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.ProgressDialog;

//显示ProgressDialog的进程处理器
final class XsdaProgressShowTask implements Runnable {
    final XsdaPhotoLoadThread photoThread;

    XsdaProgressShowTask(XsdaPhotoLoadThread xsdaPhotoLoadThread) {
        this.photoThread = xsdaPhotoLoadThread;
    }

    @Override
    public void run() {
        photoThread.activity.progressDialog = new ProgressDialog(photoThread.activity);
        photoThread.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        photoThread.activity.progressDialog.setMessage("加载相片信息，请稍候...");
        photoThread.activity.progressDialog.setCancelable(true);
        photoThread.activity.progressDialog.show();
    }
}
