/*
 * Handles a tap in the second drop-down as a single choice: the position goes to spareCount, all
 * checked states in secondAdapter are reset, the tapped row takes its radio button's new state,
 * and the list is redrawn. The tapped item's key and title are then written into category. Shared
 * state is reached through the outer click listener's owner.
 */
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
		owner.owner.spareCount = position;
		DropDownHolder dropDownHolder = (DropDownHolder) view.getTag();
		// Resetting every row first keeps at most one row checked.
		for (int i = 0; i < owner.owner.secondAdapter.getCount(); i++) {
			owner.owner.secondAdapter.getCheckedStates().put(i, false);
		}
		// Toggle uses the button's current display, so a second tap on the checked row unchecks it
		// and stores false for that position, while category is still set from it.
		dropDownHolder.radioButton.toggle();
		owner.owner.secondAdapter.getCheckedStates().put(position,
				dropDownHolder.radioButton.isChecked());
		owner.owner.secondAdapter.notifyDataSetChanged();
		String data = ((ListItem) owner.owner.secondAdapter.getItem(position)).getTitle();
		 String msgTag = " data="+data;
		owner.owner.category.setCode(((ListItem)owner.owner.secondAdapter.getItem(position)).getKey());
		owner.owner.category.setName(((ListItem)owner.owner.secondAdapter.getItem(position)).getTitle());
	}
}
