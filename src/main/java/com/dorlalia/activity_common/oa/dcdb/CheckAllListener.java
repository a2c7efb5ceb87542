/*
 * Applies specialCheckAllBox to every row of the TransferSelector list and keeps the selection
 * list stored under key "0@" in step with it, then refreshes the adapter and shows the chosen
 * names.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CheckAllListener implements View.OnClickListener {
	CheckAllListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(View view) {
		// The "0@" list is created on first use so that the clear and add calls below always find
		// a list.
		if (owner.selections.get(0 + "@") == null) {
			owner.selections.put(0 + "@", new ArrayList());
		}
		// Clearing before re-adding keeps each row listed once, e.g. three items always give
		// exactly three key-to-title maps, however often the box is clicked.
		if (owner.specialCheckAllBox.isChecked()) {
			((List) owner.selections.get(0 + "@")).clear();
		}
		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.specialCheckAllBox.isChecked()) {
				owner.adapter.checkedMap.put(i, true);
				HashMap hashMap = new HashMap();
				hashMap.put(((ListItem) owner.items.get(i)).getKey().toString()
						.trim(), ((ListItem) owner.items.get(i)).getTitle().toString().trim());
				((List) owner.selections.get(0 + "@")).add(hashMap);
			} else {
				// Unchecking marks each row false and empties the "0@" list, so no item stays
				// selected.
				owner.adapter.checkedMap.put(i, false);
				 ((List) owner.selections.get(0 + "@")).clear();
			}
		}
		owner.adapter.notifyDataSetChanged();
		TransferSelector.showSpecialNames(owner);
	}
}
