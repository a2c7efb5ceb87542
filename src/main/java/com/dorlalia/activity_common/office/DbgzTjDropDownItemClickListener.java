/*
 * Row-click handler for the department dropdown: it unchecks every row, flips the tapped row's
 * radio button, stores that state, redraws the list, and copies the row's key and title into the
 * owner's department item.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * 
 * 下拉列表单选：只保留当前项为选中状态
 */
final class DbgzTjDropDownItemClickListener implements AdapterView.OnItemClickListener{
	final OpenDropDownListener owner;
	DbgzTjDropDownItemClickListener(OpenDropDownListener paramOpenDropDownListener) {
		this.owner = paramOpenDropDownListener;
	}
	
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong){
		// mainCount takes the tapped position even when the tap ends up unchecking the row.
		owner.owner.mainCount = paramInt;
		DropDownHolder localViewHolder = (DropDownHolder)paramView.getTag();
		for(int i = 0; i < owner.owner.mainAdapter.getCount(); i++)
			owner.owner.mainAdapter.getCheckedStates().put(i, Boolean.valueOf(false));

		// The toggle reads the row's shown state, so tapping the row that is already checked
		// leaves no row checked, while deptItem still takes that row's values.
		localViewHolder.radioButton.toggle();
		owner.owner.mainAdapter.getCheckedStates().put(paramInt, Boolean.valueOf(localViewHolder.radioButton.isChecked()));
		owner.owner.mainAdapter.notifyDataSetChanged();
		String s = ((ListItem)owner.owner.mainAdapter.getItem(paramInt)).getTitle();
		owner.owner.deptItem.setCode(((ListItem)owner.owner.mainAdapter.getItem(paramInt)).getKey());
		owner.owner.deptItem.setName(((ListItem)owner.owner.mainAdapter.getItem(paramInt)).getTitle());
	}
}
