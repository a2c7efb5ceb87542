/*
 * Handles a tap in a DropDownPopupWindow list. It closes the popup, records the position and makes
 * the tapped row the only checked entry in the adapter's state map. It then refreshes the list and
 * passes the pick to the popup's listener if one is set.
 */
package com.dorlalia.activity_common.new_view;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;

import java.util.List;

final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
	final DropDownPopupWindow popup;
	private final List items;

	DropDownItemClickListener(DropDownPopupWindow dropdownpopupwindow,
			List list) {
		popup = dropdownpopupwindow;
		items = list;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view,
			int position, long id) {
		popup.dismiss();
		popup.selectedPosition = position;
		DropDownHolder dropdownholder = (DropDownHolder) view.getTag();
		// Clears indexes 0 to items.size()-1 first, so at most one row stays checked.
		for (int i = 0; i < items.size(); i++) {
			popup.adapter.getCheckedStates().put(i, false);
		}
		dropdownholder.radioButton.toggle();
		popup.adapter.getCheckedStates().put(position,
				dropdownholder.radioButton.isChecked());
		popup.adapter.notifyDataSetChanged();
		if (popup.itemSelectedListener != null) {
			popup.itemSelectedListener.onItemSelected(adapterview, position);
		}
	}

}
