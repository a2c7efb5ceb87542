/*
 * Runs on the handler's thread and fills the detail screen's picture grid once
 * ImageListLoaderThread posts its image list.
 */
package com.dorlalia.activity_common.new_swzl;

import android.os.Handler;
import android.os.Message;

import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageItem;
import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageListAdapter;

import java.util.List;

final class ImageLoadHandler extends Handler{
	final GetMyFindingDetailActivity activity;
	ImageLoadHandler(GetMyFindingDetailActivity getMyFindingDetailActivity){
		this.activity = getMyFindingDetailActivity;
	}

	@Override
	public final void handleMessage(Message msg){
		if (msg.what == 0) {
			List<ImageItem> imgs = (List<ImageItem>) msg.obj;
			// A null or empty list leaves the grid without an adapter or click listener.
			if (imgs != null && imgs.size() != 0) {
				// 填充图片适配器
				activity.imageLoader = new ImageListAdapter(activity.getApplicationContext(), imgs, activity.cacheDir);
				activity.pictureGrid.setAdapter(activity.imageLoader);
				// The click listener gets this handler rather than the activity.
				activity.pictureGrid.setOnItemClickListener(new ImageItemClickListener(this));
			}
		}
	}
}
