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
		owner.checkAdapter.checkedStates.put(position,
				itemHolder.getCheckBox().isChecked());
		owner.checkAllBox.setChecked(false);

		if (owner.selectedMap.get(0 + "@") == null) {
			owner.selectedMap.put(0 + "@", new ArrayList());
		}
		((List) owner.selectedMap.get(0 + "@")).clear();
		for (int i = 0; i < owner.dataList.size(); i++) {
			if (((Boolean) owner.checkAdapter.checkedStates.get(i))
					.booleanValue()) {
				HashMap hashMap = new HashMap();
				hashMap.put(((ListItem) owner.dataList.get(i)).getKey()
						.toString().trim(), ((ListItem) owner.dataList.get(i))
						.getTitle().toString().trim());
				((List) owner.selectedMap.get(0 + "@")).add(hashMap);
			}
		}
		owner.updateSelectedItems();
	}
}
