/*
 * Installs the image list built by the background loader. A what-0 message carrying a non-empty
 * list gets a new adapter on the detail grid, plus a tap listener that opens the gallery.
 */
package com.dorlalia.activity_common.new_swzl;

import android.os.Handler;
import android.os.Message;

import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageItem;
import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageListAdapter;

import java.util.List;

final class GetFindingDetailHandler extends Handler {

	final GetFindingDetailActivity activity;

	GetFindingDetailHandler(GetFindingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {  
		if (message.what == 0) {
			List<ImageItem> list = (List<ImageItem>) message.obj;
			// An empty list leaves the grid untouched. The loader sends one when the data has no
			// images or cannot be parsed.
			if (list != null && list.size() != 0) {
				activity.imageAdapter = new ImageListAdapter(
						activity.getApplicationContext(), list,
						activity.cacheDir);
				activity.pictureGrid.setAdapter(activity.imageAdapter);
				activity.pictureGrid
						.setOnItemClickListener(new GetFindingDetailItemClickListener(this));
			}
		}
	}
}
