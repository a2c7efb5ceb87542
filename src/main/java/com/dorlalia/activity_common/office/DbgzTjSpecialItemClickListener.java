/*
 * Row-click handler for the member list: it flips the tapped row's checkbox, stores the new state,
 * unchecks select-all, rebuilds the "0@" list from every checked row, and refreshes the selected
 * display.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 切换人员列表项的选中状态，并重建 "0@" 下的选中列表
 */
final class DbgzTjSpecialItemClickListener implements
		AdapterView.OnItemClickListener {
	DbgzTjSpecialItemClickListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	final DbgzTjButtonHandler owner;

	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		com.dorlalia.activity_common.adapter.ItemHolder localViewHolder = (com.dorlalia.activity_common.adapter.ItemHolder) paramView.getTag();
		localViewHolder.getCheckBox().toggle();
		this.owner.memberAdapter.checkedMap.put(paramInt,
				Boolean.valueOf(localViewHolder.getCheckBox().isChecked()));
		// Select-all is unchecked on every tap, even one that leaves all rows checked.
		this.owner.specialSelectAll.setChecked(false);
		if (this.owner.selectionMap.get("0@") == null) {
			this.owner.selectionMap.put("0@", new ArrayList());
		}
		((List) this.owner.selectionMap.get("0@")).clear();
		for (int i = 0;; i++) {
			if (i >= this.owner.memberItems.size()) {
				DbgzTjButtonHandler.showSelectedSpecialMembers(this.owner);
				return;
			}
			// Each index below memberItems.size() needs an entry in checkedMap, since a missing
			// one unboxes null; with rows 0 and 2 checked, the list gets two maps in that order,
			// each mapping the trimmed key to the trimmed title.
			if (((Boolean) this.owner.memberAdapter.checkedMap.get(i))
					.booleanValue()) {
				HashMap localHashMap = new HashMap();
				localHashMap.put(((com.dorlalia.activity_common.bean.ListItem) this.owner.memberItems
						.get(i)).getKey().toString().trim(),
						((com.dorlalia.activity_common.bean.ListItem) this.owner.memberItems
								.get(i)).getTitle().toString().trim());
				((List) this.owner.selectionMap.get("0@")).add(localHashMap);
			}
		}
	}
}
