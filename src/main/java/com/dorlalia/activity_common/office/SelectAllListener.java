/*
 * Toggles every row of the main list from the group select-all box. It records the group itself,
 * not its items, in the owner's selectionMap under the key categoryDm + "@" + groupDm. That list
 * holds exactly one entry afterwards: groupDm to groupMc when checked, or groupDm to an empty name
 * when unchecked. The owner's display of selected names is then refreshed.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SelectAllListener implements View.OnClickListener {
	final DbgzTransferHandler owner;

	SelectAllListener(DbgzTransferHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.allCheckBox.isChecked()) {
				owner.adapter.checkedMap.put(i, true);
			} else {
				owner.adapter.checkedMap.put(i, false);
			}
		}

		owner.adapter.notifyDataSetChanged();

		// The bucket key combines category and group. For example, categoryDm "01" and groupDm
		// "07" give "01@07", so each group keeps its own selection.
		if (owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm) == null) {
			owner.selectionMap.put(owner.categoryDm + "@" + owner.groupDm, new ArrayList<Map<String, String>>());
		}

		if (owner.allCheckBox.isChecked()) {
			Map<String, String> m = new HashMap<String, String>();
			// One group-level entry stands for all its items, and clearing first keeps the bucket
			// at a single entry.
			m.put(owner.groupDm, owner.groupMc);
			((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).clear();
			((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).add(m);
		} else {
			Map<String, String> m = new HashMap<String, String>();
			// Unchecking still stores an entry, with an empty name rather than removing the key.
			m.put(owner.groupDm, "");
			((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).clear();
			((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).add(m);
		}

		DbgzTransferHandler.showSelectedNames(owner);
	}
}
