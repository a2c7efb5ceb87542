/*
 * Drives the progress dialog of the DownLoadOsShareFileActivity it holds from messages posted to
 * this Handler, using that activity's fileSize and downloadedSize fields. Code 0 sets the maximum
 * and falls into code 1, which updates progress. Code 2 runs stopDownload and cancels the dialog.
 * Code -1 shows the bundle's error string as a long toast.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class DownLoadOsShareFileHandler extends Handler {

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.progressDialog.setMax(activity.fileSize);
                // falls through to update the progress
            case 1:
                activity.progressDialog.setProgress(activity.downloadedSize);
                // When the counters are equal, the dialog closes and the title and content extras
                // of the launching intent build the finished view.
                if (activity.fileSize == activity.downloadedSize) {
                    activity.progressDialog.cancel();
                    Intent intent = activity.getIntent();      
                	String title=intent.getStringExtra("title");
                	String content = intent.getStringExtra("content");
                	intent.getStringExtra("title");
                	// The title string is passed as both of the first two text arguments of
                	// createDownloadDoneView.
                	View view = DownLoadOsShareFileActivity.createDownloadDoneView(activity, title, title, content);
                	activity.setContentView(view);
                }
                break;
            case 2:
                DownLoadOsShareFileActivity.stopDownload(activity);
                activity.progressDialog.cancel();
                break;
            case -1:
                String error = message.getData().getString("error");
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                break;
        }
        super.handleMessage(message);
    }
    
    DownLoadOsShareFileHandler(DownLoadOsShareFileActivity activity) {
    	this.activity = activity;
    }
    
    final DownLoadOsShareFileActivity activity;
}
