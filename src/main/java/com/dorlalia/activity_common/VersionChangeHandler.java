/*
 * Applies download-thread messages on the handler's thread, using the owner's shared totalSize and
 * downloadedSize. Code -1 shows the bundle's "error" string as a long toast. Code 0 sets the
 * progress maximum and then falls through to 1, which sets the current progress. Code 2 cancels
 * the download and closes the progress dialog. Other codes are ignored.
 */
package com.dorlalia.activity_common;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/*
 * 功能：接收线程传回的信息，显示错误提示或更新下载进度框
 */
final class VersionChangeHandler extends Handler {

    final VersionChangeActivity owner;

    VersionChangeHandler(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(final Message msg) {

        switch (msg.what) {
            case -1:
                String error = msg.getData().getString("error");
                Toast.makeText(owner, error, Toast.LENGTH_LONG).show();
                break;

            case 0:
                owner.progressDialog.setMax(owner.totalSize);
            case 1:
                owner.progressDialog.setProgress(owner.downloadedSize);
                break;

            case 2:
                owner.cancelDownload();
                owner.progressDialog.cancel();
                break;

            default:
                break;
        }

        super.handleMessage(msg);
    }
}
