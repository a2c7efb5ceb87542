/*
 * Supplies rows for a multi-select notice list, inflating a new row on every call and filling only
 * its title with the item's subText. A row is drawn highlighted, with white text, when its
 * position equals selectedPosition. No click listener is attached, since the constructor sets
 * clickListener to null.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

/**通知公告,简单学务公告adapter
 * 多选
 */
public final class NoticeNoDetailMulAdapter extends BaseAdapter {
	
	private Context context;
	private List items;	//数据集合
	private LayoutInflater  inflater;
	//点击响应事件
 	private View.OnClickListener clickListener;
	
	
	/**
	 * -1 matches no position, so no row is highlighted while it keeps this value.
	 */
	private int selectedPosition = -1;	// 选中的位置  

	/*--------------方法重写及相关实现类----------------------*/
	public NoticeNoDetailMulAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		clickListener = null;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// convertView is ignored, so each row starts from the layout's defaults and unselected
		// rows need no colour reset.
		view = inflater.inflate(R.layout.new_ggfw_school_notify_item_nodetail_mul, null);
		((TextView) view.findViewById(R.id.notify_title)).setText(((ListItem)items.get(position)).getSubText());
  		
  		if (selectedPosition == position) {  
			view.setBackgroundResource((int) R.drawable.shape_bg_cjcx_select);
			((TextView) view.findViewById(R.id.notify_grade)).setTextColor(Color.WHITE);
			((TextView) view.findViewById(R.id.notify_title)).setTextColor(Color.WHITE);
        }  
		return view;
	}

}
