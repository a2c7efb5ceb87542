/*
 * Opens the gallery screen for a tapped item. The bitmap at the tapped position is sent as a
 * one-element parcelable list under the "bitmap" key.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ImageLoadHandler handler;

	ImageItemClickListener(ImageLoadHandler imageLoadHandler){
		this.handler = imageLoadHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id){
		ArrayList highGalleryBitmaps = new ArrayList();
		// The position is used directly as the loader's entry index, so the adapter's items must
		// follow the loader's order.
		Bitmap bitmap = handler.activity.imageLoader.getEntry(position).getBitmap();
		highGalleryBitmaps.add(bitmap);

		Intent intent = new Intent(handler.activity, GalleryActivity.class);
		Bundle data = new Bundle();
		// Bitmap is Parcelable, which lets the list go into the Bundle.
		data.putParcelableArrayList("bitmap", highGalleryBitmaps);
		intent.putExtras(data);
		handler.activity.startActivity(intent);
	}
}
