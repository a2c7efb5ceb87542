/*
 * Handles row clicks in the full list of ListItems. It toggles the clicked row's checkbox, stores
 * the new state in checkedMap at the row position, and rebuilds the selection list under the
 * category@group key from all checked rows. It then refreshes the selected-names display.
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
import java.util.Map;

// ListView item toggled event listener.
public final class ItemToggleListener implements AdapterView.OnItemClickListener {
	final DbgzTransferHandler owner;
	CheckBoxAdapter adapter;

	// class construct.
	public ItemToggleListener(DbgzTransferHandler owner, CheckBoxAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView l, View v, int position, long id) {
		
		ItemHolder holder = (ItemHolder) v.getTag();

		holder.getCheckBox().toggle();

		// The row position is used as the checkedMap index directly, which matches owner.items
		// only when this adapter shows them in the same order.
		owner.adapter.checkedMap.put(position, holder.getCheckBox().isChecked());

		if (owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm) == null) {
			owner.selectionMap.put(owner.categoryDm + "@" + owner.groupDm, new ArrayList<Map<String, String>>());
		}

		Map<String, String> m1 = new HashMap<String, String>();
		// Clearing before adding keeps exactly one group marker, mapped to an empty value, at the
		// head of the list.
		m1.put(owner.groupDm, "");
		((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).clear();
		((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).add(m1);

		owner.allCheckBox.setChecked(false);
		for (int i = 0; i < owner.adapter.getCount(); i++){
			// Throws NullPointerException if an index below getCount was never put into
			// checkedMap.
			if((Boolean) owner.adapter.checkedMap.get(i)){
				Map<String, String> m = new HashMap<String, String>();
				m.put(((ListItem) owner.items.get(i)).getKey().toString().trim(), ((ListItem) owner.items.get(i)).getTitle().toString().trim());
				((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).add(m);
			}
		}
		
		DbgzTransferHandler.showSelectedNames(owner);
		
	}
}
