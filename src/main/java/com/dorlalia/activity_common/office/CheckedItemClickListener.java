/*
 * Handles a tap on a member row in a checkbox list. It toggles the row's checkbox, records the new
 * state in the owner's member adapter, and rebuilds the owner's selection list for the current
 * category and group from scratch. That list is stored in selectionMap under categoryDm + "@" +
 * groupDm. It holds a group entry with an empty title, then one key-to-title map per checked
 * member in row order. Each tap clears the owner's select-all checkbox, and showSelectedMembers
 * runs last to display the rebuilt list.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CheckedItemClickListener implements AdapterView.OnItemClickListener {
	final DbgzTjButtonHandler owner;
	CheckBoxAdapter adapter;

	public CheckedItemClickListener(DbgzTjButtonHandler dbgztj, CheckBoxAdapter checkboxadapter) {
		owner = dbgztj;
		adapter = checkboxadapter;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		ItemHolder itemholder = (ItemHolder) view.getTag();
		itemholder.getCheckBox().toggle();
		owner.memberAdapter.checkedMap.put(Integer.valueOf(i),
				Boolean.valueOf(itemholder.getCheckBox().isChecked()));
		if (owner.selectionMap.get((new StringBuilder()).append(owner.categoryDm).append("@")
				.append(owner.groupDm).toString()) == null)
			owner.selectionMap.put(
					(new StringBuilder()).append(owner.categoryDm).append("@").append(owner.groupDm)
							.toString(), new ArrayList());
		// the group entry comes first, followed by the checked members
		HashMap hashmap = new HashMap();
		hashmap.put(owner.groupDm, "");
		((List) owner.selectionMap.get((new StringBuilder()).append(owner.categoryDm).append("@")
				.append(owner.groupDm).toString())).clear();
		((List) owner.selectionMap.get((new StringBuilder()).append(owner.categoryDm).append("@")
				.append(owner.groupDm).toString())).add(hashmap);
		owner.selectAllCheck.setChecked(false);
		// Reads checkedMap for every row index below getCount() and unboxes each value, so
		// checkedMap must hold a Boolean for every row.
		for (int j = 0; j < owner.memberAdapter.getCount(); j++)
			if (((Boolean) owner.memberAdapter.checkedMap.get(Integer.valueOf(j))).booleanValue()) {
				HashMap hashmap1 = new HashMap();
				hashmap1.put(
						((ListItem) owner.memberItems.get(j)).getKey().toString().trim(),
						((ListItem) owner.memberItems.get(j)).getTitle().toString().trim());
				((List) owner.selectionMap.get((new StringBuilder()).append(owner.categoryDm)
						.append("@").append(owner.groupDm).toString())).add(hashmap1);
			}

		DbgzTjButtonHandler.showSelectedMembers(owner);
	}
}
