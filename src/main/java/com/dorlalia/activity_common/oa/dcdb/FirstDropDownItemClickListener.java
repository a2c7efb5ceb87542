/*
 * Handles a tap in the first drop-down as a single choice: it stores the tapped position as
 * spareIndex, resets every checked state in firstAdapter, sets the tapped row from its radio
 * button and redraws the list. The chosen item's key and title are then copied into department.
 * All of this shared state is reached through the outer click listener's owner.
 */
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

		owner.owner.spareIndex = position;
		DropDownHolder dropDownHolder = (DropDownHolder) view.getTag();
		// Every row is reset first so that at most one row stays checked after the tap.
		for (int i = 0; i < owner.owner.firstAdapter.getCount(); i++) {
			owner.owner.firstAdapter.getCheckedStates().put(i, false);
		}
		// Toggle flips the button's on-screen state, so tapping an unchecked row selects it, while
		// tapping the row already checked leaves no row checked; department is still set from the
		// tapped item.
		dropDownHolder.radioButton.toggle();
		owner.owner.firstAdapter.getCheckedStates().put(position,
				dropDownHolder.radioButton.isChecked());
		owner.owner.firstAdapter.notifyDataSetChanged();
		String data = ((ListItem) owner.owner.firstAdapter.getItem(position)).getTitle();
		 String msgTag = " data="+data;
		owner.owner.department.setCode(((ListItem)owner.owner.firstAdapter.getItem(position)).getKey());
		owner.owner.department.setName(((ListItem)owner.owner.firstAdapter.getItem(position)).getTitle());
		
	}
}
