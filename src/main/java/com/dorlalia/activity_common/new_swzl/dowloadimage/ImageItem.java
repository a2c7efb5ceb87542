/*
 * Mutable holder for one list entry parsed from the XML: its title, its name, the image address
 * and a bitmap that can be left unset.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.graphics.Bitmap;

public final class ImageItem {
	
	private String title;
	private String name;
	private String imageUrl;
	private Bitmap bitmap;
	private String description;
	private String summary;
	private String remark;
	
	/**
	 * Text fields start as empty strings, so an item with no name or image element reads "" rather
	 * than null; the bitmap starts null.
	 */
	public ImageItem()  // 构造函数
	{
		title = "";
		name = "";
		imageUrl = "";
		description = "";
		summary = ""; 
		remark = "";
	}
	
	
	public final String getName() {
		return name;
	}
	
	public final void setBitmap(Bitmap bm) {
		this.bitmap = bm;
	}
	
	public final void setTitle(String t) {
		this.title = t;
	}
	
	public final String getImageUrl() {
		return imageUrl;
	}
	
	public final void setName(String n) {
		this.name = n;
	}
	
	public final Bitmap getBitmap() {
		return bitmap;
	}
	
	public final void setImageUrl(String url) {
		this.imageUrl = url;
	}
}
