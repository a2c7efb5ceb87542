/*
 * Backs a ListView of ListItem rows, each showing a title beside a CheckBox. The constructor
 * stores the items and fills checkedMap with false for every position. getView then reads each
 * row's checked state from that map, so a selection is changed by editing checkedMap rather than
 * the CheckBox itself.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.HashMap;
import java.util.List;

/**单项listview的adapter
 */
public final class CheckBoxAdapter extends BaseAdapter{
	
	// 数据
    private List items      = null;
    private Context context = null;
    private LayoutInflater inflater = null;
	private String[] labels = null;
	private String   keyword= null;
    private int[] ids = null;
    /**
     * Keyed by row position, not by item; getView unboxes the value, so every shown position needs
     * an entry here.
     */
    public HashMap<Integer, Boolean> checkedMap;//List对应的选中状态集合


    public CheckBoxAdapter(Context context,List items){
    	this.context=context;
    	this.items=items;
    	this.inflater= LayoutInflater.from(context);
    	initChecked();
    }
    private void initChecked(){
    	 checkedMap=new HashMap();
    	 for(int i=0;i<items.size();i++){
    		 checkedMap.put(i,false);
    	 }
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {// 根据当前的position返回相应的控件
		/* 下面是根据我们的控件Id和数据数组，动态创建控件和数据的关联 */
        ItemHolder holder = new ItemHolder(this);
        /* 没有可复用的控件时才加载布局 */
        if (convertView == null) {
            // Inflates only when no recycled row is offered; a reused view keeps its widgets and
            // is refilled below.
            convertView = this.inflater.inflate(R.layout.list_checkbox, null);
        }
        holder.setText(((ListItem)items.get(position)).getKey().toString());//存放key
        holder.setTextView((TextView) convertView.findViewById(R.id.list_checkbox_tv));
        holder.setCheckBox((CheckBox) convertView.findViewById(R.id.list_checkbox_cb));
        convertView.setTag(holder);

        holder.getTextView().setText(((ListItem)items.get(position)).getTitle().toString());//用于显示
        // Reading the state from checkedMap, not the reused CheckBox, stops a recycled row from
        // keeping the previous position's tick.
        holder.getCheckBox().setChecked((Boolean)checkedMap.get(position));
        
        return convertView;
	}

}
