/*
 * Creates and shows a cancelable spinner dialog through the activity's handler before the download
 * starts; ImageShowRunnable, posted later to the same handler, dismisses it.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.ProgressDialog;

final class ProgressShowRunnable
	implements Runnable
{
	final ImageLoadThread loadThread;

	ProgressShowRunnable(ImageLoadThread t)
	{
		loadThread = t;
	}

	@Override
	public final void run()
	{
		loadThread.activity.progressDialog = new ProgressDialog(loadThread.activity);
		loadThread.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadThread.activity.progressDialog.setMessage("加载照片信息，请稍候...");
		loadThread.activity.progressDialog.setCancelable(true);
		loadThread.activity.progressDialog.show();
	}
}
