/*
 * Turns messages posted to this Handler into progress-dialog and view updates on the activity it
 * holds, reading the fileSize and downloadedSize fields that the activity keeps. The what code
 * picks the step: 0 sets the dialog maximum and then shows progress, 1 shows progress only, 2 runs
 * onDownloadStopped and closes the dialog, and -1 shows the error string from the message bundle
 * as a long toast.
 */
package com.dorlalia.activity_common.office;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class DownLoadOaFilesHandler extends Handler {
    
    DownLoadOaFilesHandler(DownLoadOaFilesActivity activity) {
    	this.activity = activity;
    }
    
    final DownLoadOaFilesActivity activity;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.progressDialog.setMax(activity.fileSize);
                // falls through to update the progress
            case 1:
                activity.progressDialog.setProgress(activity.downloadedSize);
                // Only an exact match of the two counters ends the display: the dialog is
                // cancelled and the content is replaced by the view from createFileView. Example:
                // fileSize 1000 with downloadedSize 1000 swaps the view, while 999 leaves the
                // dialog open.
                if (activity.fileSize == activity.downloadedSize) {
                    activity.progressDialog.cancel();
                    View view = DownLoadOaFilesActivity.createFileView(activity);
                    activity.setContentView(view);
                }
                break;
            case 2:
                DownLoadOaFilesActivity.onDownloadStopped(activity);
                activity.progressDialog.cancel();
                break;
            case -1:
                String error = message.getData().getString("error");
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                break;
        }
        // Codes that match no case reach only the base Handler here.
        super.handleMessage(message);
    }
}
