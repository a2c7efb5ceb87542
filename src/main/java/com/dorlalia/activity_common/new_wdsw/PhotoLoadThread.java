/*
 * Background thread that reads "photopath" from the first object of the activity's detail JSON
 * array and turns it into a server URL. It loads the bitmap through activity.dialHelper and posts
 * two tasks to the activity's handler: one before the load and a SetBitmapTask with the result
 * after it.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.util.NetworkClient;

final class PhotoLoadThread extends Thread {
    final GetFdyXsdaDetailActivity activity;

    PhotoLoadThread(GetFdyXsdaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {

            JSONArray array = new JSONArray(activity.detailJson);
            JSONObject jsonOject = array.getJSONObject(0);

            // Every "../" becomes the server base URL plus "/", so "../img/a.jpg" becomes base +
            // "/img/a.jpg".
            String address = jsonOject.getString("photopath").replace("../", NetworkClient.mpServerUrl + "/");
            String message = "address=" + address;
            activity.handler.post(new ShowProgressTask(this));
            Bitmap bitmap = activity.dialHelper.loadBitmap(address);

            // The bitmap may be null here if the load returned null. Any exception above, such as
            // a missing key or a network error, skips this post.
            activity.handler.post(new SetBitmapTask(this, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
