/*
 * Resolves image sources in HTML text for GeneralTzggActivity, returning a screen-fitted drawable
 * that the activity's params map holds, or otherwise starting a background load. The params map
 * also works as a marker: a key mapped to null means a load is already pending, so each key starts
 * at most one task. Each started task is added to the activity's tasks list.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;

import java.io.File;

final class HtmlImageGetter implements Html.ImageGetter {
	final GeneralTzggActivity activity;

	private HtmlImageGetter(GeneralTzggActivity activity2) {
		this.activity = activity2;
	}

	HtmlImageGetter(GeneralTzggActivity activity2, byte b) {
		this(activity2);
	}

	/*
	 * 只是显示本地文件，没有本地文件就下载.
	 * 
	 * @see android.text.Html.ImageGetter#getDrawable(java.lang.String)
	 */
	@Override
	public final Drawable getDrawable(String source) {
		Drawable drawable = null;

		// 如果不是包含http开头，加上主机地址
		if (!source.startsWith("http")) {
			// Relative sources get the activity's base url prefixed, so the http check further
			// down then passes.
			source = activity.url + GeneralTzggActivity.encodeUrl(source);
		}

		File sourceCacheDir = new File(Environment.getExternalStorageDirectory() + activity.downloadDir);
		if (!sourceCacheDir.exists()) {
			sourceCacheDir.mkdirs();
		}
		// The decimal hashCode of the full source names the cache file and is also the params key.
		File sourceFile = new File(sourceCacheDir, "" + source.hashCode());

		String cacheFileName = source + "-" + source.hashCode();

		if (source.startsWith("http")) {
			try {
				if (sourceFile != null && sourceFile.exists()) {
					// 如果本地文件已经有了，则直接返回本地
					if (sourceFile != null) {
						File file = new File(sourceFile.getAbsolutePath());

						// The drawable comes from the in-memory params map; the file's existence
						// only decides which task type gets started.
						drawable = (Drawable) activity.params.get("" + source.hashCode());

						if (drawable != null) {
							drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

							int width = drawable.getIntrinsicWidth();

							int height = drawable.getIntrinsicHeight();

							DisplayMetrics dm = new DisplayMetrics();
							activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
							// 获取屏幕的高、宽
							int screen_width = dm.widthPixels;// 通过dm获取屏幕的分辨率
							int screen_height = dm.heightPixels;// 通过dm获取屏幕的分辨率

							// 根据手机的分辨率，设定所需高、宽像素值
							int real_height = 0; // 根据手机的分辨率，自适应到屏幕宽
							int real_width = 0; // 根据手机的分辨率，自适应到屏幕宽
							/**
							 * 通过宽比较结果，以宽为依据在屏幕上完全铺下，得出其余高度
							 */
							if (width > screen_width) {// 对过大的图像先进行缩放处理
								// Wide images shrink to 80% of screen width while keeping their
								// aspect ratio; e.g. a 2000x1000 image on a 1080-wide screen gives
								// 864 by 1000*1080*8/2000/10 = 432.
								real_width = screen_width * 8 / 10;
								real_height = height * screen_width * 8 / width / 10;
							} else {
								real_height = height;
								real_width = width;
							}

							drawable.setBounds(0, 0, real_width, real_height);
						} else if (!activity.params.containsKey("" + source.hashCode())) {
							// The null entry marks this source as pending, so repeat calls skip
							// starting another task.
							activity.params.put("" + source.hashCode(), null);
							ListImageLoadTask task = new ListImageLoadTask(activity);
							task.execute(new String[] { source });
							activity.tasks.add(task);
						}
					}
				} else if (!activity.params.containsKey("" + source.hashCode())) {// 如果本地文件没有下载，且没有在下载
					activity.params.put("" + source.hashCode(), null);
					ImageDownloadTask oriImageTask = new ImageDownloadTask(activity, (byte) 0);
					activity.tasks.add(oriImageTask);
					oriImageTask.execute(new String[] { source });
				}
			} catch (Exception e) {
			}
		}
		// Stays null until a task has put the drawable into params.
		return drawable;
	}
}
