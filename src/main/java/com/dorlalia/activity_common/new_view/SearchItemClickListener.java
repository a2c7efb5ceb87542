/*
 * Handles taps in DropDownSearchPopupWindow's list before any search text is typed. It closes the
 * popup, stores the position and leaves only the tapped row checked in the owner's filteredAdapter
 * state map. It then refreshes that adapter and reports the position to indexSelectedListener if
 * one is set.
 */
package com.dorlalia.activity_common.new_view;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;

import java.util.List;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final DropDownSearchPopupWindow owner;
	private final List items;

	SearchItemClickListener(DropDownSearchPopupWindow s, List list) {
		owner = s;
		items = list;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view,
			int position, long id) {
		owner.dismiss();
		owner.selectedPosition = position;
		DropDownHolder dropdownholder = (DropDownHolder) view.getTag();
		// Clears every index of the full list before setting the tapped one.
		for (int p = 0; p < items.size(); p++) {
			owner.filteredAdapter.getCheckedStates().put(p, false);
		}
		dropdownholder.radioButton.toggle();
		owner.filteredAdapter.getCheckedStates().put(position,
				dropdownholder.radioButton.isChecked());
		owner.filteredAdapter.notifyDataSetChanged();
		if (owner.indexSelectedListener != null) {
			owner.indexSelectedListener.onIndexSelected(position);
		}
	}

}
