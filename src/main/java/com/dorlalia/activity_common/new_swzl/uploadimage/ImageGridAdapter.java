/*
 * Grid adapter for images picked for upload. Items are kept in insertion order, and a separate
 * list of selected positions, stored as strings, decides which cells show the selection mark.
 * addItem and removeItems notify the grid, but selectPath and deselectPath do not, so callers must
 * refresh it themselves. getView builds a new cell on every call.
 */
package com.dorlalia.activity_common.new_swzl.uploadimage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.AddFindingImageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
	
	/**
	 * Holds positions as decimal strings such as "3"; duplicates are kept, and remove drops only
	 * the first match.
	 */
	private List selectedPaths;
	private List items;
	private LayoutInflater inflater;
	
	public ImageGridAdapter(Context context) {
		this.items = new ArrayList(); // 图片数据列表
		this.selectedPaths = new ArrayList();
		this.inflater = LayoutInflater.from(context);
	}
	
	public final void addItem(AddFindingImageItem item) {
		this.items.add(item);
		notifyDataSetChanged();
	}
	
	public final void selectPath(String path) {
		this.selectedPaths.add(path);
	}
	
	public final void removeItems(List removedItems) {
		Iterator iterator = removedItems.iterator();
		while (iterator.hasNext()) {
			AddFindingImageItem item = (AddFindingImageItem) iterator.next();
			
			// contains and remove both rely on equals, and remove(Object) drops only the first
			// equal element.
			if (this.items.contains(item)) {
				this.items.remove(item);
			}
		}
		// Selection is cleared because positions after a removed item shift down, so the stored
		// strings would mark the wrong cells.
		this.selectedPaths.clear();
		notifyDataSetChanged();
	}
	
	public final void deselectPath(String path) {
		this.selectedPaths.remove(path);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		GridViewHolder holder = new GridViewHolder();
		View view = convertView;
		// convertView is not reused; each call inflates a fresh grid_item and tags it with a new
		// holder.
		view = inflater.inflate(R.layout.grid_item, null);
		holder.imageView = (ImageView) view.findViewById(R.id.scan_img);
		holder.selectView = (ImageView) view.findViewById(R.id.scan_select);
		view.setTag(holder);
		
		AddFindingImageItem item = (AddFindingImageItem) items.get(position);
		BitmapDrawable drawable = new BitmapDrawable(item.getBitmap());
		holder.imageView.setBackgroundDrawable(drawable);
		// Position 3 matches only the string "3", so callers must pass positions to selectPath in
		// that form.
		if (selectedPaths.contains("" + position)) {
			holder.selectView.setVisibility(View.VISIBLE);
			// A selected cell draws the frame shape over its bitmap background.
			holder.imageView.setImageResource(R.drawable.shape_bg_frame);
		} else {
			holder.selectView.setVisibility(View.GONE);
		} 
		return view;
	}

}
