/*
 * Handles a tap in the department drop-down list. It makes the tapped row the only checked one in
 * the adapter's checked-state map, redraws the list, and copies that row's key and title into the
 * owner's department item, whose name the confirm listener later puts on the department button.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class DropDownItemListener implements AdapterView.OnItemClickListener {
	final DropDownClickListener owner;

	DropDownItemListener(DropDownClickListener activity) {
		owner = activity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long j) {
		owner.owner.selectedPosition = i;
		DropDownHolder vHollder = (DropDownHolder) view.getTag();
		// Every row is cleared first, so at most one row is left checked afterwards.
		for (int x = 0; x < owner.owner.dropDownAdapter.getCount(); x++) {
			owner.owner.dropDownAdapter.getCheckedStates().put(x, false);
		}
		// The stored state comes from toggling, so tapping a row that is already checked stores
		// false, yet the department item below is still set from that row.
		vHollder.radioButton.toggle();
		owner.owner.dropDownAdapter.getCheckedStates().put(i, vHollder.radioButton.isChecked());
		owner.owner.dropDownAdapter.notifyDataSetChanged();
		String data = ((ListItem) owner.owner.dropDownAdapter.getItem(i)).getTitle();
		String message = " data=" + data;
		owner.owner.departmentItem.setCode(((ListItem) owner.owner.dropDownAdapter.getItem(i)).getKey());
		owner.owner.departmentItem.setName(((ListItem) owner.owner.dropDownAdapter.getItem(i)).getTitle());
	}
}
