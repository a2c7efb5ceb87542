/*
 * Main-thread handler that turns download messages into UI updates. Message -1 shows the error
 * from the message bundle as a toast. Messages 0 and 1 advance the progress dialog and swap in a
 * finished view once all bytes arrive. Message 2 stops the download and closes the dialog.
 */
package com.dorlalia.activity_common.rs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class DownloadHandler extends Handler {
	final DownLoadRsShareFileActivity activity;

	DownloadHandler(DownLoadRsShareFileActivity paramDownLoadRsShareFileActivity) {
		this.activity = paramDownLoadRsShareFileActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			String error = msg.getData().getString("error");
			Toast.makeText(this.activity, error, Toast.LENGTH_LONG).show();
			break;
		case 0:
			// Case 0 sets the dialog maximum from the activity's file size and then falls into
			// case 1, so the size should be known before the first progress message.
			this.activity.progressDialog.setMax(this.activity.fileSize);
			// falls through to update the progress
		case 1:
			this.activity.progressDialog.setProgress(this.activity.bytesDownloaded);
			// Completion is detected only when the downloaded byte count exactly equals the file
			// size.
			if (this.activity.fileSize == this.activity.bytesDownloaded) {
				this.activity.progressDialog.cancel();
				Intent intent = this.activity.getIntent();
				String title = intent.getStringExtra("title");
				String url = intent.getStringExtra("content");
				String filename = intent.getStringExtra("title");
				View view = DownLoadRsShareFileActivity.createFinishedView(this.activity, title, filename, url);
				this.activity.setContentView(view);
			}
			break;
		case 2:
			DownLoadRsShareFileActivity.stopDownload(this.activity);
			this.activity.progressDialog.cancel();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
