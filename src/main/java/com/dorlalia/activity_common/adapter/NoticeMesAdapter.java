/*
 * Builds the rows of a message notice list from ListItem objects, inflating one new view per call.
 * Each row shows subText as a one-line ellipsized title and title as the grade line. It highlights
 * the selected position and picks an icon from the read status. Clicking either the row or its
 * down button fires a NoticeMesClickListener, which records the selection, marks the item read and
 * redraws the list.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

/**短信通知adapter
 */
public final class NoticeMesAdapter extends BaseAdapter {
	
	private Context context;
	private List items;	//数据集合
	private LayoutInflater  inflater;
	//点击响应事件
 	View.OnClickListener clickListener;
	
	/**
	 * -1 matches no row, since positions start at 0, so nothing is highlighted until a click sets
	 * it.
	 */
	private int selectedPosition = -1;	// 选中的位置  
    
    public void setSelectedPosition(int position) {  
        selectedPosition = position;  
    } 

	/*--------------方法重写及相关实现类----------------------*/
	public NoticeMesAdapter(Context context, List items, 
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
		view = inflater.inflate(R.layout.new_ggfw_school_notify_item_mes, null);
		
		((TextView) view.findViewById(R.id.notify_title)).setSingleLine(); 
		((TextView) view.findViewById(R.id.notify_title)).setEllipsize(TextUtils.TruncateAt.END);
		((TextView) view.findViewById(R.id.notify_title)).setText(((ListItem)items.get(position)).getSubText());
		((TextView) view.findViewById(R.id.notify_grade)).setText(((ListItem)items.get(position)).getTitle());
  		
  		// Only the selected row is restyled. Other rows need no reset because each call inflates a
  		// new view with the layout's default colours.
  		if (selectedPosition == position) {  
			view.setBackgroundResource((int) R.drawable.shape_bg_cjcx_select);
			((TextView) view.findViewById(R.id.notify_grade)).setTextColor(Color.WHITE);
			((TextView) view.findViewById(R.id.notify_title)).setTextColor(Color.WHITE);
        }  

		//status为"1"为已读，status为"0"为未读，样式切换
		String readStatus = ((ListItem)items.get(position)).getStatus();
		// Status must be non-null here; for example "0" shows new_email, while "1" or any other
		// value shows email.
		if (readStatus.equals("0")) {
			((ImageView)view.findViewById(R.id.notify_phone)).setImageResource(R.drawable.new_email);
		}else{
			((ImageView)view.findViewById(R.id.notify_phone)).setImageResource(R.drawable.email);
		}
		
		
		((ImageButton) view.findViewById(R.id.notify_downbtn)).setFocusable(true); 
		((ImageButton) view.findViewById(R.id.notify_downbtn)).setClickable(true);
		((ImageButton) view.findViewById(R.id.notify_downbtn)).setOnClickListener(new NoticeMesClickListener(this,(ListItem)items.get(position),position,this));
		view.setOnClickListener(new NoticeMesClickListener(this,(ListItem)items.get(position),position,this));
		
		return view;
	}

}
