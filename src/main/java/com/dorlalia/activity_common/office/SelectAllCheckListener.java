/*
 * Toggles every row of the main list from the special select-all box. It keeps the selection for
 * this mode in the owner's selectionMap under the key "0@", as a list of one-pair maps from item
 * key to title. It then refreshes the adapter and the owner's display of selected names.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SelectAllCheckListener implements View.OnClickListener {
	final DbgzTransferHandler owner;

	SelectAllCheckListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.selectionMap.get("0@") == null) {
			owner.selectionMap.put("0@", new ArrayList<Map<String, String>>());
		}
		// Clearing first keeps a repeated select-all from adding each item twice.
		if (owner.specialAllCheckBox.isChecked()) {
			((List) owner.selectionMap.get("0@")).clear();
		}

		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.specialAllCheckBox.isChecked()) {
				owner.adapter.checkedMap.put(i, true);

				Map<String, String> m = new HashMap<String, String>();
				// Each selected item is stored as its own map, with the trimmed key mapped to the
				// trimmed title.
				m.put(((ListItem) owner.items.get(i)).getKey().toString().trim(), ((ListItem) owner.items.get(i)).getTitle().toString().trim());
				((List) owner.selectionMap.get("0@")).add(m);

			} else {
				// When unchecking, each row is set false and the "0@" list is emptied, so
				// deselection drops every stored item.
				owner.adapter.checkedMap.put(i, false);
				((List) owner.selectionMap.get("0@")).clear();

			}
		}
		owner.adapter.notifyDataSetChanged();

		DbgzTransferHandler.showSpecialSelectedNames(owner);

	}
}
