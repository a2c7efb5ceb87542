/*
 * Holds the two image views of one grid cell for reuse.
 */
package com.dorlalia.activity_common.new_swzl.uploadimage;

import android.widget.ImageView;

/**
 * 网格项视图持有者
 *
 */
public final class GridViewHolder {
	
	public ImageView imageView;
	
	public ImageView selectView;
}
