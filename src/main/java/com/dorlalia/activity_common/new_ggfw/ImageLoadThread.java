/*
 * A background thread that reads the "url" field from the picture activity's JSON data. It posts
 * the progress dialog, loads the bitmap through gestureHelper off the main thread, and then posts
 * the display step. Any failure is only logged.
 */
package com.dorlalia.activity_common.new_ggfw;

import org.json.JSONObject;

final class ImageLoadThread extends Thread
{
	final GetSchoolPicDetailActivity activity;

	ImageLoadThread(GetSchoolPicDetailActivity a)
	{
		activity = a;
	}

	@Override
	public final void run()
	{
		try
		{
			JSONObject parsed = new JSONObject(activity.data);
			String address = parsed.getString("url");
			activity.handler.post(new ProgressShowRunnable(this));
			activity.bitmap = activity.gestureHelper.loadBitmap(address);
			activity.handler.post(new ImageShowRunnable(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
