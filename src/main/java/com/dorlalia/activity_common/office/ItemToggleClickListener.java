/*
 * Handles row clicks in a filtered list of ListItems. It toggles the row's checkbox and stores the
 * new state under the item's position in the full list, owner.items. It then rebuilds the
 * selection list kept under the current category@group key from every checked flag. Finally it
 * refreshes the names shown by the owner.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// ListView item toggled event listener for the filtered list.
public final class ItemToggleClickListener implements AdapterView.OnItemClickListener {
	final DbgzTransferHandler owner;
	CheckBoxAdapter adapter;

	// class construct.
	public ItemToggleClickListener(DbgzTransferHandler owner, CheckBoxAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView l, View v, int position, long id) {
		// 获取选择listview item row 。toggle checkbox.
		ItemHolder holder = (ItemHolder) v.getTag();
		// 切换 checkbox checked statue.
		holder.getCheckBox().toggle();

		// the clicked row is mapped back to its position in the full list.
		owner.adapter.checkedMap.put(Integer.valueOf(((ListItem) adapter.getItem(position)).getPosition()),holder.getCheckBox().isChecked());
		
		// The key is the category code, "@", then the group code; the first toggle for a key
		// creates its list.
		if(owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm) == null){
			owner.selectionMap.put(owner.categoryDm + "@" + owner.groupDm, new ArrayList<Map<String, String>>());
		}
		
		Map<String, String> m1 = new HashMap<String, String>();
		// The list is cleared and rebuilt on each click, so it always starts with one group marker
		// mapped to "" and never collects duplicates.
		m1.put(owner.groupDm, "");
		((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).clear();
		((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).add(m1);
		
		// Any single toggle unticks select-all, even when every row ends up checked.
		owner.allCheckBox.setChecked(false);

		
		// The loop runs to the full adapter's count but indexes owner.items with the same i, so
		// both must be the same size. Every index must also have a checkedMap entry, or unboxing
		// the null throws NullPointerException.
		for (int i = 0; i < owner.adapter.getCount(); i++){
			if((Boolean) owner.adapter.checkedMap.get(i)){
				
				Map<String, String> m = new HashMap<String, String>();
				// Key and title are trimmed; for checked items 0 and 2 the list becomes
				// [{group:""}, {key0:title0}, {key2:title2}].
				m.put(((ListItem) owner.items.get(i)).getKey().toString().trim(), ((ListItem) owner.items.get(i)).getTitle().toString().trim());
				((List) owner.selectionMap.get(owner.categoryDm + "@" + owner.groupDm)).add(m);
				
			}
			
		}
		
		DbgzTransferHandler.showSelectedNames(owner);
		
	}
}
