/*
 * Pairs a picture's file path with its bitmap for the finding form. Equality and hashing use only
 * the path, so two items with the same path count as one in sets and list lookups.
 */
package com.dorlalia.activity_common.new_swzl;

import android.graphics.Bitmap;

/***
 * 新增拾物图片对象
 */
public final class AddFindingImageItem {
	
	final AddFindingActivity activity;

	private String path;

	private Bitmap bitmap;

	public AddFindingImageItem(AddFindingActivity activity, String path, Bitmap bitmap) {
		
		this.activity = activity;
		this.path = path;
		this.bitmap = bitmap;
	}

	public final String getPath() {
		return path;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public final boolean equals(Object object) {
		// Assumes the argument is another item, since any other type fails this cast.
		AddFindingImageItem item = (AddFindingImageItem) object;
		return path.equals(item.path);
	}

	public final int hashCode() {
		return path.hashCode();
	}
}
