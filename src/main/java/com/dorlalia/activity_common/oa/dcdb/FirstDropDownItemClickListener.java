package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * 第一个下拉列表的单击事件处理类
 * 
 */
final class FirstDropDownItemClickListener implements AdapterView.OnItemClickListener {
	FirstDropDownItemClickListener(FirstDropDownClickListener clickListener) {
		this.owner = clickListener;
	}

	final FirstDropDownClickListener owner;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		owner.owner.selectedPos1 = position;
		DropDownHolder dropDownHolder = (DropDownHolder) view.getTag();
		for (int i = 0; i < owner.owner.adapter1.getCount(); i++) {
			owner.owner.adapter1.getCheckedStates().put(i, false);
		}
		dropDownHolder.radioButton.toggle();
		owner.owner.adapter1.getCheckedStates().put(position,
				dropDownHolder.radioButton.isChecked());
		owner.owner.adapter1.notifyDataSetChanged();
		String data = ((ListItem) owner.owner.adapter1.getItem(position)).getTitle();
		 String Tag = TransferSelector.TAG;
		 String msgTag = " data="+data;
		owner.owner.popup1.setKey(((ListItem)owner.owner.adapter1.getItem(position)).getKey());
		owner.owner.popup1.setTitle(((ListItem)owner.owner.adapter1.getItem(position)).getTitle());
		
	}
}
