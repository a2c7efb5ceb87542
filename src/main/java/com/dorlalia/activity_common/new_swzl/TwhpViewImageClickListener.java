/*
 * Opens the gallery when a picture in the list is tapped, and sends every picture's bitmap under
 * "bitmap" along with the tapped position under "position".
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ImageEntry;

import java.util.ArrayList;

/***
 * 图片列表点击监听器
 */
final class TwhpViewImageClickListener implements AdapterView.OnItemClickListener {

	final TwhpViewActivity activity;

	TwhpViewImageClickListener(TwhpViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		// Bitmaps are added in list order, so the position indexes the list passed to the gallery.
		// For example, tapping the third picture sends position 2 together with all bitmaps.
		for (int i = 0; i < activity.pictures.size(); i++) {
			list.add(((ImageEntry) activity.pictures.get(i)).getBitmap());
		}
		Intent intent1 = new Intent(activity, GalleryActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("bitmap", list);
		bundle.putInt("position", position);
		intent1.putExtras(bundle);
		activity.startActivity(intent1);
	}
}
