/*
 * Holds a file path key with an optional bitmap; clearBitmap releases the bitmap's pixels.
 */
package com.dorlalia.activity_common.bean;

import android.graphics.Bitmap;

/**
 * 图片项：图片文件路径及其缩略图
 */
public final class ImageEntry {
	private String key;
	private Bitmap bitmap;

	public ImageEntry() {
	}

	public ImageEntry(String key, Bitmap bitmap) {
		this.key = key;
		this.bitmap = bitmap;
	}

	public final String getKey() {
		return key;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * 释放图片
	 */
	public final void clearBitmap() {
		// A recycled bitmap can't be drawn, so the field is nulled to stop getBitmap returning it;
		// repeat calls do nothing.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
