/*
 * Handler for the member select-all box: when checked, it marks every row and rebuilds the "0@"
 * list with one key-to-title map per member; when unchecked, it unmarks every row and empties that
 * list.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 全选框：选中时把所有人员加入 "0@" 列表，取消时清空
 */
final class DbgzTjSpecialSelectAllListener implements View.OnClickListener{
	final DbgzTjButtonHandler owner;
	DbgzTjSpecialSelectAllListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}
	
	@Override
	public final void onClick(View paramView){
		if(owner.selectionMap.get("0@") == null)
			owner.selectionMap.put("0@", new ArrayList());
		if(owner.specialSelectAll.isChecked())
			((List)owner.selectionMap.get("0@")).clear();

		for(int i = 0; i < owner.memberItems.size(); i++)
			if(owner.specialSelectAll.isChecked()){
				owner.memberAdapter.checkedMap.put(i, Boolean.valueOf(true));
				HashMap map = new HashMap();
				map.put(((ListItem)owner.memberItems.get(i)).getKey().toString().trim(), ((ListItem)owner.memberItems.get(i)).getTitle().toString().trim());
				((List)owner.selectionMap.get("0@")).add(map);
			} else{
				// The list is cleared inside the loop, so when there are no members an unchecked
				// box leaves any earlier entries in place.
				owner.memberAdapter.checkedMap.put(i, Boolean.valueOf(false));
				((List)owner.selectionMap.get("0@")).clear();
			}

		owner.memberAdapter.notifyDataSetChanged();
		DbgzTjButtonHandler.showSelectedSpecialMembers(owner);
	}
}
