/*
 * Handler for a group's select-all box: it sets every member row to the box's state, records the
 * whole group as one entry under categoryDm@groupDm, and refreshes the selected-member display.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 全选框：按 "类别@组" 记录整组是否选中
 */
final class DbgzTjGroupSelectAllListener implements View.OnClickListener{
	final DbgzTjButtonHandler owner;
	DbgzTjGroupSelectAllListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}
	
	@Override
	public final void onClick(View paramView){
		for(int i = 0; i < owner.memberItems.size(); i++)
			if(owner.selectAllCheck.isChecked())
				owner.memberAdapter.checkedMap.put(i, Boolean.valueOf(true));
			else
				owner.memberAdapter.checkedMap.put(i, Boolean.valueOf(false));

		owner.memberAdapter.notifyDataSetChanged();
		// The key is built by concatenation, so categoryDm 2 and groupDm A give "2@A", and the
		// list for that key is created on first use.
		if(owner.selectionMap.get((new StringBuilder(String.valueOf(owner.categoryDm))).append("@").append(owner.groupDm).toString()) == null)
			owner.selectionMap.put((new StringBuilder(String.valueOf(owner.categoryDm))).append("@").append(owner.groupDm).toString(), new ArrayList());
		// Both branches clear the list first, so it always ends up holding exactly one
		// single-entry map.
		if(owner.selectAllCheck.isChecked()){
			HashMap map = new HashMap();
			map.put(owner.groupDm, owner.groupMc);
			((List)owner.selectionMap.get((new StringBuilder(String.valueOf(owner.categoryDm))).append("@").append(owner.groupDm).toString())).clear();
			((List)owner.selectionMap.get((new StringBuilder(String.valueOf(owner.categoryDm))).append("@").append(owner.groupDm).toString())).add(map);
		} else{
			// Unchecking keeps the key and stores groupDm mapped to an empty name instead of
			// removing the entry.
			HashMap map = new HashMap();
			map.put(owner.groupDm, "");
			((List)owner.selectionMap.get((new StringBuilder(String.valueOf(owner.categoryDm))).append("@").append(owner.groupDm).toString())).clear();
			((List)owner.selectionMap.get((new StringBuilder(String.valueOf(owner.categoryDm))).append("@").append(owner.groupDm).toString())).add(map);
		}
		DbgzTjButtonHandler.showSelectedMembers(owner);
	}
	
}
