/*
 * Supplies a ListView whose rows are themselves lists: each element of items must be a List.
 * getView hands that List, the context, the click listener and an empty FrameLayout to
 * TemplateOnlineBuilder, and returns the container as the row.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;

import java.util.List;

/**嵌套listview的adapter
 */
public final class NestedListAdapter extends BaseAdapter{
	private int selectedPosition = -1;	// 选中的位置  
	private Context context;
	private List items;	//数据集合
	private LayoutInflater  inflater;
	private View.OnClickListener  clickListener;
	
    
    public NestedListAdapter(Context context, List items, 
			View.OnClickListener clickListener) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//回调-----------
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply the row positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new container is built on every call and convertView is ignored, so no row content
		// carries over between positions.
		FrameLayout view = new FrameLayout(context);
		// 由builder把子项内容填充到view中
		new TemplateOnlineBuilder((List)items.get(position),context,clickListener,view);
		return view;
	}
}
