package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * 第二个下拉列表的单击事件处理类
 * 
 */
final class SecondDropDownItemClickListener implements AdapterView.OnItemClickListener {
	SecondDropDownItemClickListener(SecondDropDownClickListener clickListener) {
		this.owner = clickListener;
	}

	final SecondDropDownClickListener owner;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		owner.owner.selectedPos2 = position;
		DropDownHolder dropDownHolder = (DropDownHolder) view.getTag();
		for (int i = 0; i < owner.owner.adapter2.getCount(); i++) {
			owner.owner.adapter2.getCheckedStates().put(i, false);
		}
		dropDownHolder.radioButton.toggle();
		owner.owner.adapter2.getCheckedStates().put(position,
				dropDownHolder.radioButton.isChecked());
		owner.owner.adapter2.notifyDataSetChanged();
		String data = ((ListItem) owner.owner.adapter2.getItem(position)).getTitle();
		 String Tag = TransferSelector.TAG;
		 String msgTag = " data="+data;
		owner.owner.popup2.setKey(((ListItem)owner.owner.adapter2.getItem(position)).getKey());
		owner.owner.popup2.setTitle(((ListItem)owner.owner.adapter2.getItem(position)).getTitle());
	}
}
