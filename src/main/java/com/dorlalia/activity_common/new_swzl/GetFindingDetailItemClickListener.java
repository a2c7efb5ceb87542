/*
 * Opens the gallery for a tapped picture in the finding detail grid. It reaches the activity
 * through the handler that installed this listener. Only the tapped picture's bitmap is sent, in a
 * one-element list under "bitmap".
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageItem;

import java.util.ArrayList;

final class GetFindingDetailItemClickListener implements AdapterView.OnItemClickListener {
	final GetFindingDetailHandler handler;

	GetFindingDetailItemClickListener(GetFindingDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String tag = GetFindingDetailActivity.tag;
		ImageItem imageItem = this.handler.activity.imageAdapter.getEntry(position);
		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		list.add(handler.activity.imageAdapter.getEntry(position).getBitmap());  
		Intent intent = new Intent(this.handler.activity, GalleryActivity.class);
		Bundle bundle = new Bundle();
		// Bitmap is Parcelable, so the list can travel in the bundle, and no position extra is
		// added here.
		bundle.putParcelableArrayList("bitmap", list);
		intent.putExtras(bundle);
		this.handler.activity.startActivity(intent);
	}
}
