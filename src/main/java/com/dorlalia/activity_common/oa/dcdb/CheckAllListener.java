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
		if (owner.selectedMap.get(0 + "@") == null) {
			owner.selectedMap.put(0 + "@", new ArrayList());
		}
		for (int i = 0; i < owner.dataList.size(); i++) {
			if (owner.checkAllBox.isChecked()) {
				owner.checkAdapter.checkedStates.put(i, true);
				HashMap hashMap = new HashMap();
				hashMap.put(((ListItem) owner.dataList.get(i)).getKey().toString()
						.trim(), ((ListItem) owner.dataList.get(i)).getTitle().toString().trim());
				((List) owner.selectedMap.get(0 + "@")).add(hashMap);
			} else {
				owner.checkAdapter.checkedStates.put(i, false);
				 ((List) owner.selectedMap.get(0 + "@")).clear();
			}
		}
		owner.checkAdapter.notifyDataSetChanged();
		owner.updateSelectedItems();
	}
}
