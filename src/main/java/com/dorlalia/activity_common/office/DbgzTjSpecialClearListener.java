/*
 * Clear button for the special member list: it empties the whole selection map, including the
 * category@group entries, resets the search text and the select-all box, and then unchecks and
 * redraws every member row.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

/**
 * 
 * 清空选择、搜索框和全选框
 */
final class DbgzTjSpecialClearListener implements View.OnClickListener{
	final DbgzTjButtonHandler owner;
	DbgzTjSpecialClearListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}
	
	@Override
	public final void onClick(View paramView){
		owner.selectionMap.clear();
		owner.specialSearch.setText("");
		owner.specialSelectAll.setChecked(false);
		
		for(int i = 0; i < owner.memberItems.size(); i++)
			owner.memberAdapter.checkedMap.put(i, Boolean.valueOf(false));

		owner.memberAdapter.notifyDataSetChanged();
	}
}
