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
		String Tag = TransferSelector.TAG;
		for (int i = 0; i < owner.dataList.size(); i++) {
			if (owner.selectAllBox.isChecked()) {
				owner.checkAdapter.checkedStates.put(i, true);
			} else {
				owner.checkAdapter.checkedStates.put(i, false);
			}
		}
		owner.checkAdapter.notifyDataSetChanged();
		if (owner.selectedMap.get(owner.groupId + "@" + owner.keyName) == null) {
			owner.selectedMap.put(owner.groupId + "@" + owner.keyName, new ArrayList());
		}
		if (owner.selectAllBox.isChecked()) {
			HashMap hashMap = new HashMap();
			hashMap.put(owner.keyName, owner.keyValue);
			((List) owner.selectedMap.get(owner.groupId
							+ "@" + owner.keyName)).clear();
			((List) owner.selectedMap.get(owner.groupId
							+ "@" + owner.keyName)).add(hashMap);
		} else {
			HashMap hashMap = new HashMap();
			hashMap.put(owner.keyName, "");
			((List) owner.selectedMap.get(owner.groupId
							+ "@" + owner.keyName)).clear();
			((List) owner.selectedMap.get(owner.groupId
							+ "@" + owner.keyName)).add(hashMap);
		}
		owner.updateCheckStates();
	}
}
