/*
 * Runnable posted from PhotoLoadThread that ends the photo-loading phase: it closes the activity's
 * progress dialog and, if a bitmap was loaded, shows it in phoneIcon.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Bitmap;

final class SetBitmapTask implements Runnable {

    private final Bitmap bitmap;
    final PhotoLoadThread thread;

    SetBitmapTask(PhotoLoadThread thread, Bitmap bitmap) {
        this.thread = thread;
        this.bitmap = bitmap;
    }

    public void run() {
        thread.activity.progressDialog.dismiss();
        // A null bitmap leaves the image that phoneIcon already shows.
        if (bitmap != null) {
            thread.activity.phoneIcon.setImageBitmap(bitmap);
        }
    }
}
