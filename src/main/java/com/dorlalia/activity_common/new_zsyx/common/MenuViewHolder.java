/*
 * Holds the text and image views of one menu grid cell. MenuAdapter.getView creates a holder, sets
 * both views and stores it as the cell's tag.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 首页菜单Item视图持有者
 * 
 */
public final class MenuViewHolder {
	final MenuAdapter adapter;
	private TextView textView;
	private ImageView imageView;
	
	public MenuViewHolder(MenuAdapter adapter) {
		this.adapter=adapter;
		
	}
	
	public final TextView getTextView() {
		return textView;
	}

	public final void setTextView(TextView textView) {
		this.textView = textView;
	}

	public final ImageView getImageView() {
		return imageView;
	}

	public final void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
}
