/*
 * Caches a grid cell's photo view and selection mark; the adapter stores it as the cell's tag.
 */
package com.dorlalia.activity_common.uploadimage;

import android.widget.ImageView;

/**
 * 网格项中图片视图的缓存
 * 
 */
public final class ViewHolder {

	public ImageView photo;
	public ImageView selectMark;
}
