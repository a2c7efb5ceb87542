/*
 * Background thread that fetches the person's photo and passes the UI work back to the activity's
 * handler. It reads photoUrl from the first object in the activity's dataJson array, then posts
 * GrxxProgressRunnable, loads the bitmap through infoLoader, and finally posts GrxxImageRunnable.
 * Both runnables go to the same handler in that order, so the dialog exists before it is
 * dismissed.
 */
package com.dorlalia.activity_common.rs;

import android.graphics.Bitmap;

import com.dorlalia.util.NetworkClient;

import org.json.JSONArray;

/**
 * 图片加载线程
 */
final class GrxxPhotoLoadThread extends Thread {
    /**
     * 父容器
     */
    final GetGrxxActivity activity;
    
    GrxxPhotoLoadThread(GetGrxxActivity activity) {
        this.activity = activity;
    }

    /**
     * 线程执行加载图片动作
     * 
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        String path;
        try {
            path = new JSONArray(activity.dataJson).getJSONObject(0).getString("photoUrl");
            //将相对路径替换为从项目中获取的路径
            path = path.replace("../", NetworkClient.mpServerUrl + "/");
            activity.handler.post(new GrxxProgressRunnable(this));
            Bitmap bitmap = activity.infoLoader.loadBitmap(path);
            activity.handler.post(new GrxxImageRunnable(this, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
