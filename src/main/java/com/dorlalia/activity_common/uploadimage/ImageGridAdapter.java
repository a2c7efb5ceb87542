/*
 * Supplies a list of image entries to an Android grid. Each cell shows the entry's bitmap as its
 * background, and cells whose position is in the selected list also show a mark. Selection is
 * stored as position strings, so select and deselect must get text that matches getView's
 * position+"" lookup. Neither select nor deselect redraws the grid. addItem, removeItems and
 * clearSelected change the data and then redraw.
 */
package com.dorlalia.activity_common.uploadimage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ImageEntry;

import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter extends BaseAdapter 
{
	private LayoutInflater inflater;
	private List items = new ArrayList();	
	/**
	 * Positions of selected cells stored as decimal strings; for example, cell 3 is stored as "3".
	 */
	private List selected = new ArrayList();		
			
	public ImageGridAdapter(Context context) {
		super();		
		inflater = LayoutInflater.from(context);
	}	

	public ImageGridAdapter(Context context, List items) {
		this(context);
		this.items = items;
	}

	public final void clearSelected(){
		selected.clear();
		notifyDataSetChanged();
	}
	
	// 选择图片，记录图片的位置
	public final void select(String position) {
		selected.add(position);
	}
	
	//取消选择，移除选中图片的位置
	public final void deselect(String position) {
		selected.remove(position);
	}
	
	//增加Item
	public final void addItem(ImageEntry item) {
		items.add(item);
		notifyDataSetChanged();
	}
	
	//删除项目
	public final void removeItems(List positions){	
		// Each element is an ImageEntry, not a position. It is removed by equality, and the
		// selection is cleared afterwards because stored positions would otherwise point at
		// shifted cells.
		for(Object objec:positions){
			if(items.contains((ImageEntry)objec)){
				items.remove((ImageEntry)objec);
			}
		}
		selected.clear();
		notifyDataSetChanged();
	}


	@Override
	public final int getCount(){
		return items.size();
		
	}

	@Override
	public final Object getItem(int arg0) {
		return items.get(arg0);
	}		

	@Override
	public final long getItemId(int item) {
		// The id is just the position.
		return item;
	}	
		
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
	    ViewHolder holder;
		convertView = inflater .inflate(R.layout.grid_item, null);
		holder = new ViewHolder();
		holder.photo = ((ImageView)convertView.findViewById(R.id.scan_img));
		holder.selectMark = (ImageView)convertView.findViewById(R.id.scan_select);
		
		convertView.setTag(holder);
		
		BitmapDrawable bd=new BitmapDrawable(((ImageEntry)items.get(position)).getBitmap());
		holder.photo.setBackgroundDrawable(bd);
		
		// 设置每个被选中图片的状态
		 if (selected.contains(position+"")){
			 holder.selectMark.setVisibility(View.VISIBLE);
			 holder.photo.setImageResource(R.drawable.shape_bg_frame);
		 }
		 else{
			 holder.selectMark.setVisibility(View.GONE);			
		 }
		
		return convertView;
	}
	
	
}
