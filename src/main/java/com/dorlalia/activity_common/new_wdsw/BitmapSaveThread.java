/*
 * Writes one decoded bitmap to a cache file on its own thread, as a JPEG at quality 100, replacing
 * any earlier file of that name.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

final class BitmapSaveThread extends Thread {
    final BitmapLoader loader;
    private final File file;
    private final Bitmap bitmap;

    BitmapSaveThread(BitmapLoader loader, File file, Bitmap bitmap) {
        this.loader = loader;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                // The finally closes the stream even when compress throws. Any failure, including
                // opening the file, is only printed, and the thread that started this one is never
                // told.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            } finally {
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
