/*
 * Handles a tap on a person row: toggles its checkbox, records the state in the adapter's checked
 * map, rebuilds the selection list from every checked row and refreshes the shown names.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 人员列表单击事件处理类
 * 
 */
final class PersonItemClickListener implements AdapterView.OnItemClickListener {
	PersonItemClickListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		ItemHolder itemHolder = (ItemHolder) view.getTag();
		itemHolder.getCheckBox().toggle();
		owner.adapter.checkedMap.put(position,
				itemHolder.getCheckBox().isChecked());
		// Any manual toggle unticks check-all, even if every row ends up checked.
		owner.specialCheckAllBox.setChecked(false);

		// All picks live under the single key "0@"; the list is created once, then cleared and
		// rebuilt on every tap.
		if (owner.selections.get(0 + "@") == null) {
			owner.selections.put(0 + "@", new ArrayList());
		}
		((List) owner.selections.get(0 + "@")).clear();
		for (int i = 0; i < owner.items.size(); i++) {
			// Each index below items.size() needs an entry in checkedMap; a missing one unboxes
			// null and throws.
			if (((Boolean) owner.adapter.checkedMap.get(i))
					.booleanValue()) {
				// Each checked row becomes a one-entry map from trimmed key to trimmed title.
				HashMap hashMap = new HashMap();
				hashMap.put(((ListItem) owner.items.get(i)).getKey()
						.toString().trim(), ((ListItem) owner.items.get(i))
						.getTitle().toString().trim());
				((List) owner.selections.get(0 + "@")).add(hashMap);
			}
		}
		TransferSelector.showSpecialNames(owner);
	}
}
