/*
 * Turns ListItem objects into rows of an office list, inflating a new row on each call. Each row
 * shows subText as an ellipsized one-line title, position as the edit line, detail as the sub line
 * and title as the time. The row and its down button each get their own OaListClickListener
 * carrying the item, its position and this adapter.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

/**通知公告,简单学务公告adapter
 */
public final class OaListAdapter extends BaseAdapter {
	
	private Context context;
	private List items;	//数据集合
	private LayoutInflater  inflater;
	//点击响应事件
 	View.OnClickListener clickListener;
	
	/**
	 * -1 matches no row, as positions start at 0; setSelectedPosition replaces it.
	 */
	private int selectedPosition = -1;	// 选中的位置  
    
    public void setSelectedPosition(int position) {  
        selectedPosition = position;  
    } 

	/*--------------方法重写及相关实现类----------------------*/
	public OaListAdapter(Context context, List items, 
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// No convertView reuse: a fresh view per call means every field below is set from scratch.
		view = inflater.inflate(R.layout.oa_list_item, null);
		
		((TextView) view.findViewById(R.id.notify_title)).setSingleLine(); 
		((TextView) view.findViewById(R.id.notify_title)).setEllipsize(TextUtils.TruncateAt.END);
		((TextView) view.findViewById(R.id.notify_title)).setText(((ListItem)items.get(position)).getSubText());
		((TextView) view.findViewById(R.id.notify_edit)).setText(((ListItem)items.get(position)).getPosition());
		((TextView) view.findViewById(R.id.notify_sub)).setText(((ListItem)items.get(position)).getDetail());
		((TextView) view.findViewById(R.id.notify_time)).setText(((ListItem)items.get(position)).getTitle());
		((ImageButton) view.findViewById(R.id.notify_downbtn)).setFocusable(true); 
		((ImageButton) view.findViewById(R.id.notify_downbtn)).setClickable(true);
		((ImageButton) view.findViewById(R.id.notify_downbtn)).setOnClickListener(new OaListClickListener(this,(ListItem)items.get(position),position,this));
		// The row and its button get separate listener objects built from the same item and
		// position.
		view.setOnClickListener(new OaListClickListener(this,(ListItem)items.get(position),position,this));
		
		return view;
	}

}
