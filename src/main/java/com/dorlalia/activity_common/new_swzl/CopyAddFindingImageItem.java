/*
 * Holds a picture path and bitmap for the copy activity's grid, and bases its identity only on the
 * path.
 */
package com.dorlalia.activity_common.new_swzl;

import android.graphics.Bitmap;

public final class CopyAddFindingImageItem {
	
	final CopyOfAddFindingActivity activity;
	
	private String path;
	
	private Bitmap bitmap;
	
	public CopyAddFindingImageItem(CopyOfAddFindingActivity activity, String path, Bitmap bitmap){
		this.activity = activity;
		this.path = path;
		this.bitmap = bitmap;
		
	}
	
	/**
	 * Path equality lets pendingItems.contains and remove match items by file rather than by
	 * instance.
	 */
	public final boolean equals(Object object){
		CopyAddFindingImageItem item = (CopyAddFindingImageItem) object;
		return path.equals(item.path);
	}

	public final int hashCode(){
		return path.hashCode();
	}
}
