/*
 * A background task that loads one cached image for the notice screen and then re-renders the
 * notice HTML. doInBackground turns the given path into a full URL and finds the file named by
 * that URL's hash code under the external download directory. It decodes the file at reduced size
 * and stores the drawable in the activity's params map under the same hash key. onPostExecute then
 * runs Html.fromHtml again with the activity's imageGetter.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

final class ListImageLoadTask extends AsyncTask
{
	ListImageLoadTask(GeneralTzggActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Returns a white ColorDrawable when decoding runs out of memory, and null when the file is
	 * missing or any other exception occurs.
	 */
	private Drawable decodeScaledDrawable(File file)
	{
		try
		{
			int sampleSize = 1;
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
			boundsOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(file), null, boundsOptions);
			DisplayMetrics screenMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
			int screenWidth = screenMetrics.widthPixels;
			// double the sample size while the halved image is still at least as wide and high as the screen width
			while (boundsOptions.outWidth / sampleSize / 2 >= screenWidth && boundsOptions.outHeight / sampleSize / 2 >= screenWidth)
				sampleSize *= 2;
			// For example, a 4000x3000 image on a 1080-pixel-wide screen: halving to 2000x1500
			// still fits, so the size becomes 2, but 1000x750 does not, so decoding uses
			// inSampleSize 2.
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = sampleSize;
			ColorDrawable placeholder = new ColorDrawable(-1);
			try
			{
				Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, decodeOptions);
				// Every decoded bitmap is also kept in activity.bitmaps.
				activity.bitmaps.add(bitmap);
				DisplayMetrics displayMetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				// The Resources object is built from the current display metrics so the drawable
				// takes the screen's density.
				Resources resources = new Resources(activity.getAssets(), displayMetrics, null);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
				return bitmapDrawable;
			}
			catch (OutOfMemoryError e)
			{
				return placeholder;
			}
		}
		catch (FileNotFoundException e)
		{
		}
		catch (Exception e)
		{
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		String[] urls = (String[])params;
		String url = urls[0];
		// Relative paths are encoded and prefixed with the activity's base url, so the same path
		// always yields the same full url and file name.
		if (!url.startsWith("http"))
		{
			url = GeneralTzggActivity.encodeUrl(url);
			url = activity.url + url;
		}
		File dir = new File(Environment.getExternalStorageDirectory() + activity.downloadDir);
		if (!dir.exists())
			dir.mkdirs();
		File file = new File(dir, url.hashCode() + "");
		// The map key is the same hash string used as the file name.
		activity.params.put(url.hashCode() + "", decodeScaledDrawable(file));
		return null;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute((Void)result);
		activity.contentView.setText(Html.fromHtml(activity.content, activity.imageGetter, null));
	}

	
	final GeneralTzggActivity activity;
}
