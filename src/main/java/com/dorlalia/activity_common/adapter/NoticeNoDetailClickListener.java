/*
 * Handles a click on one row of a NoticeNoDetailAdapter list. It stores the row's position as
 * selected and refreshes the list. When the adapter has a listener, it hands that listener the
 * item through ItemSelectListener and the view through onClick. The item's status is left
 * unchanged.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

/**通知公告列表点击响应事件
 */
public final class NoticeNoDetailClickListener implements View.OnClickListener  {
	
	final NoticeNoDetailAdapter outer;
	private ListItem item;
	private int position;
	private NoticeNoDetailAdapter adapter;
	
	
  	NoticeNoDetailClickListener(NoticeNoDetailAdapter outer,ListItem item,int position,NoticeNoDetailAdapter adapter) {
  		this.outer=outer;
		this.item=item;
		this.position = position;
		this.adapter = adapter;
	} 
	
	@Override
	public final void onClick(View v) {
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();//刷新界面
		if(outer.clickListener!=null){
			((ItemSelectListener)outer.clickListener).onItemSelected(item);
			outer.clickListener.onClick(v);
		}
	}

}
