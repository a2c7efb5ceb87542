/*
 * Runnable from PhotoLoadThread that creates and shows a cancelable spinner dialog and stores it
 * in the activity's progressDialog field, so SetBitmapTask can dismiss it later.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.ProgressDialog;

final class ShowProgressTask implements Runnable {
    final PhotoLoadThread thread;

    ShowProgressTask(PhotoLoadThread thread) {
        this.thread = thread;
    }

    public void run() {
        // Each run replaces the field with a new dialog; SetBitmapTask dismisses whichever
        // instance the field holds at that time.
        thread.activity.progressDialog = new ProgressDialog(thread.activity);
        thread.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        thread.activity.progressDialog.setMessage("\u52a0\u8f7d\u76f8\u7247\u4fe1\u606f\uff0c\u8bf7\u7a0d\u5019...");
        thread.activity.progressDialog.setCancelable(true);
        thread.activity.progressDialog.show();
    }
}
