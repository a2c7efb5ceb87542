/*
 * Compresses a bitmap into a file as a JPEG at quality 100 on its own thread once started. Any
 * failure while opening, writing or closing is printed and otherwise swallowed.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

final class ImageCacheWriter extends Thread
{
	ImageCacheWriter(ImageLoader loader, File file, Bitmap bitmap)
	{
		this.loader = loader;
		this.file = file;
		this.bitmap = bitmap;
	}

	@Override
	public final void run()
	{
		try
		{
			FileOutputStream fileoutputstream = new FileOutputStream(file);
			try
			{
				bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
			} finally
			{
				// Closing in finally releases the file even when compress throws.
				fileoutputstream.close();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	final ImageLoader loader;
	private final File file;
	private final Bitmap bitmap;
}
