/*
 * Runs on the activity's handler after loading: it dismisses the progress dialog and, only when a
 * bitmap arrived, shows it and makes the activity handle touches on the image.
 */
package com.dorlalia.activity_common.new_ggfw;

final class ImageShowRunnable
	implements Runnable
{
	final ImageLoadThread loadThread;

	ImageShowRunnable(ImageLoadThread t)
	{
		loadThread = t;
	}

	@Override
	public final void run()
	{
		loadThread.activity.progressDialog.dismiss();
		if (loadThread.activity.bitmap != null)
		{
			loadThread.activity.imageView.setImageBitmap(loadThread.activity.bitmap);
			loadThread.activity.imageView.setOnTouchListener(loadThread.activity);
			loadThread.activity.imageView.setLongClickable(true);
		}
	}
}
