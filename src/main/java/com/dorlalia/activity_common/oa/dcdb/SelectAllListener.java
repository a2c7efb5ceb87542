/*
 * Applies checkAllBox to every row of the TransferSelector list and redraws it. It then records
 * the whole group as a single entry under the key categoryCode + "@" + groupDm. A checked box
 * stores groupDm mapped to groupMc, and an unchecked box stores groupDm mapped to an empty string.
 * The selected-names display is refreshed last.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全选事件监听类
 */
final class SelectAllListener implements View.OnClickListener {

	SelectAllListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(View view) {
		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.checkAllBox.isChecked()) {
				owner.adapter.checkedMap.put(i, true);
			} else {
				owner.adapter.checkedMap.put(i, false);
			}
		}
		owner.adapter.notifyDataSetChanged();
		// The list for this key is created on first use so the clear and add calls below always
		// find it.
		if (owner.selections.get(owner.categoryCode + "@" + owner.groupDm) == null) {
			owner.selections.put(owner.categoryCode + "@" + owner.groupDm, new ArrayList());
		}
		// Clearing before adding leaves exactly one map per key, e.g. category 2 and group A give
		// "2@A" holding one map from A to groupMc.
		if (owner.checkAllBox.isChecked()) {
			HashMap hashMap = new HashMap();
			hashMap.put(owner.groupDm, owner.groupMc);
			((List) owner.selections.get(owner.categoryCode
							+ "@" + owner.groupDm)).clear();
			((List) owner.selections.get(owner.categoryCode
							+ "@" + owner.groupDm)).add(hashMap);
		} else {
			HashMap hashMap = new HashMap();
			hashMap.put(owner.groupDm, "");
			((List) owner.selections.get(owner.categoryCode
							+ "@" + owner.groupDm)).clear();
			((List) owner.selections.get(owner.categoryCode
							+ "@" + owner.groupDm)).add(hashMap);
		}
		TransferSelector.showSelectedNames(owner);
	}
}
