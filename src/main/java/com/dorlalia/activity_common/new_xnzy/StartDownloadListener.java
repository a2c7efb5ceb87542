/*
 * Starts a download when the download button is clicked. It marks the activity as downloading,
 * shows a horizontal progress dialog and launches DownloadThread.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

// 下载的按钮点击事件监听器
final class StartDownloadListener implements View.OnClickListener {
    final DownLoadShareFileActivity activity;

    StartDownloadListener(DownLoadShareFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.downloadState = 1;
        try {
            final Intent intent = activity.getIntent();
            String id = intent.getStringExtra("id");
            String content2 = intent.getStringExtra("content2");
            // A new dialog is stored on the activity on each click, before the thread starts,
            // because DownLoadHandler updates and cancels activity.progressDialog.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setTitle("正在下载");
            activity.progressDialog
                    .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            activity.progressDialog.show();
            DownloadThread thread = new DownloadThread(activity, id, content2);
            thread.start();
        } catch (Exception e) {
            // If anything here throws, the error is only printed and downloadState stays 1.
            e.printStackTrace();
        }

    }
}
