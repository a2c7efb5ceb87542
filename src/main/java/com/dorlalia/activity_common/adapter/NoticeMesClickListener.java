/*
 * Handles a click on one notice row. It makes that row the selected one and sets the item's status
 * to "1" so the redraw shows it as read. It then refreshes the list and passes the item and view
 * to the adapter's listener.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

/**短信通知列表点击响应事件
 */
public final class NoticeMesClickListener implements View.OnClickListener  {
	
	final NoticeMesAdapter outer;
	private ListItem item;
	private int position;
	private NoticeMesAdapter adapter;
	
	
  	NoticeMesClickListener(NoticeMesAdapter outer,ListItem item,int position,NoticeMesAdapter adapter) {
  		this.outer=outer;
		this.item=item;
		this.position = position;
		this.adapter = adapter;
	} 
	
	@Override
	public final void onClick(View v) {
		adapter.setSelectedPosition(position);
		((ListItem)adapter.getItem(position)).setStatus("1");
		adapter.notifyDataSetChanged();//刷新界面
		if(outer.clickListener!=null){
			((ItemSelectListener)outer.clickListener).onItemSelected(item);
			outer.clickListener.onClick(v);
		}
	}

}
