/*
 * Background thread that loads a student photo. It reads photopath from the first object in the
 * activity's studentJson array and fetches the image through detailLoader. It then posts dialog
 * and image updates to the activity's handler.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Bitmap;

import com.dorlalia.util.NetworkClient;

import org.json.JSONArray;

//照片加载线程
final class XsdaPhotoLoadThread extends Thread {
    final GetXsdaActivity activity;

    XsdaPhotoLoadThread(GetXsdaActivity getXsdaActivity) {
        this.activity = getXsdaActivity;
    }

    @Override
    public void run() {
        try {
            // Every "../" is replaced with the server base URL plus "/"; for example,
            // "../img/a.jpg" becomes mpServerUrl + "/img/a.jpg".
            String photopath = new JSONArray(activity.studentJson).getJSONObject(0)
                    .getString("photopath").replace("../", NetworkClient.mpServerUrl + "/");
            // The dialog task is posted before the fetch, so the show task later finds a dialog to
            // dismiss.
            activity.handler.post(new XsdaProgressShowTask(this));
            Bitmap bitmap = activity.detailLoader.fetchBitmap(photopath);
            activity.handler.post(new XsdaBitmapShowTask(this, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }// run end
}// thread close
