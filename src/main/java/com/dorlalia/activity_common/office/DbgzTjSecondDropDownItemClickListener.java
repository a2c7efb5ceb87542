/*
 * Row-click handler for the category dropdown: it unchecks every row, flips the tapped row's radio
 * button, stores that state, redraws the list, and copies the row's key and title into the owner's
 * category item.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * 第二个下拉列表单选：只保留当前项为选中状态
 *
 */
final class DbgzTjSecondDropDownItemClickListener implements AdapterView.OnItemClickListener{
	final OpenSecondDropDownListener owner;
	DbgzTjSecondDropDownItemClickListener(OpenSecondDropDownListener paramOpenSecondDropDownListener) {
		this.owner = paramOpenSecondDropDownListener;
	}
	
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong){
		// secondaryCount takes the tapped position even when the tap ends up unchecking the row.
		owner.owner.secondaryCount = paramInt;
		DropDownHolder localViewHolder = (DropDownHolder)paramView.getTag();
		
		for(int i = 0; i < owner.owner.secondaryAdapter.getCount(); i++)
			owner.owner.secondaryAdapter.getCheckedStates().put(i, Boolean.valueOf(false));

		// The toggle reads the row's shown state, so tapping the already checked row leaves no row
		// checked, while categoryItem still takes that row's values.
		localViewHolder.radioButton.toggle();
		owner.owner.secondaryAdapter.getCheckedStates().put(paramInt, Boolean.valueOf(localViewHolder.radioButton.isChecked()));
		owner.owner.secondaryAdapter.notifyDataSetChanged();
		String s = ((ListItem)owner.owner.secondaryAdapter.getItem(paramInt)).getTitle();
		owner.owner.categoryItem.setCode(((ListItem)owner.owner.secondaryAdapter.getItem(paramInt)).getKey());
		owner.owner.categoryItem.setName(((ListItem)owner.owner.secondaryAdapter.getItem(paramInt)).getTitle());
	}
}
