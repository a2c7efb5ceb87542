/*
 * Handles a tap on a row in the transfer handler's checkbox list. It toggles the row's checkbox,
 * stores the state in the adapter's checkedMap, and clears the special select-all checkbox. It
 * then rebuilds the selection list kept under the fixed key "0@": one key-to-title map per checked
 * row in row order, with no group entry. showSpecialSelectedNames displays the result.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class DealItemClickListener implements AdapterView.OnItemClickListener {
	final DbgzTransferHandler owner;

	DealItemClickListener(DbgzTransferHandler listviewclicklistener) {
		owner = listviewclicklistener;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		ItemHolder itemholder = (ItemHolder) view.getTag();
		itemholder.getCheckBox().toggle();
		owner.adapter.checkedMap.put(Integer.valueOf(i),
				Boolean.valueOf(itemholder.getCheckBox().isChecked()));
		owner.specialAllCheckBox.setChecked(false);
		if (owner.selectionMap.get("0@") == null)
			owner.selectionMap.put("0@", new ArrayList());
		((List) owner.selectionMap.get((new StringBuilder()).append("0")
				.append("@").toString())).clear();
		// Runs over items.size() and unboxes each checkedMap value, so checkedMap needs a Boolean
		// for every item index.
		for (int j = 0; j < owner.items.size(); j++)
			if (((Boolean) owner.adapter.checkedMap.get(Integer.valueOf(j)))
					.booleanValue()) {
				HashMap hashmap = new HashMap();
				hashmap.put(((ListItem) owner.items.get(j)).getKey().toString().trim(),
						((ListItem) owner.items.get(j)).getTitle().toString().trim());
				((List) owner.selectionMap.get((new StringBuilder()).append("0")
						.append("@").toString())).add(hashmap);
			}
		DbgzTransferHandler.showSpecialSelectedNames(owner);
	}
}
