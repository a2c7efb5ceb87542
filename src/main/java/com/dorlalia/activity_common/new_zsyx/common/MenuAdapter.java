/*
 * Adapter that turns a list of HashMaps, as built by Home_F.showMenu, into grid cells inflated
 * from zsyx_menu_item. Each cell shows the map's itemText, the drawable id stored under itemImage,
 * and blue or gray text chosen by itemTextColor. checkedStates starts with false for each
 * position. A recycled cell view is reused, but its text, image and colour are set again on every
 * call, so it does not keep the previous entry's values.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页列表菜单的适配器
 * 
 */
public final class MenuAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;

	// itemImage 图片ID, itemText 显示文字
	ArrayList items = null;

	/**
	 * 条目选择的状态
	 */	
	public HashMap checkedStates;


	private String[] names = null;
	private String label=null;

	private int[] icons = null;

	public MenuAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		// The items field must be set first, because initCheckedStates walks items.size(); a null
		// list would throw here.
		initCheckedStates();
	}
	    
	private void initCheckedStates(){
		//默认情况下，都是未点击的
		checkedStates = new HashMap<Integer,Boolean>();
		// For example, three items give the keys 0, 1 and 2, all false. Items added after
		// construction get no entry.
		for (int i = 0; i < items.size(); i++) {
			checkedStates.put(i, false);//false表示未点击
		}
		
	}
		
	@Override
	public final int getCount() {
		return items.size();
		
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	
	}

	@Override
	public final long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}
	 
	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		// A new holder is built on each call and stored as the view's tag.
		MenuViewHolder viewHolder = new MenuViewHolder(this);
		//首次加载
		if (view == null) {
			// A layout is inflated only when there is no recycled view; otherwise the passed view
			// is filled again.
			view = inflater.inflate(R.layout.zsyx_menu_item, null);
		}
		viewHolder.setTextView((TextView) view.findViewById(R.id.ItemText));
		viewHolder.setImageView((ImageView) view.findViewById(R.id.ItemImage));
		
		
		//设置tag
		view.setTag(viewHolder);
		// 添加数据
		viewHolder.getTextView().setText(
				((HashMap) items.get(position)).get("itemText").toString());
		// itemImage holds an Integer resource id. Concatenating it with "" and calling
		// Integer.valueOf gives the same int back, e.g. 42 becomes "42" and then 42.
		viewHolder
				.getImageView()
				.setImageDrawable(
						context.getResources().getDrawable(
								Integer.valueOf(
										""
												+ ((HashMap) items.get(position))
														.get("itemImage"))
										.intValue()));
		
		// Only the exact value "light" gives blue; "dark" or any other value gives gray. If the
		// key is missing, toString throws.
		if (((HashMap) items.get(position)).get("itemTextColor").toString().equals("light")) {
			viewHolder.getTextView().setTextColor(
					context.getResources().getColor(R.color.customblue));       //蓝色
		}else{
			viewHolder.getTextView().setTextColor(
					context.getResources().getColor(R.color.gray));       //灰色
		}

		return view;

	}
}
